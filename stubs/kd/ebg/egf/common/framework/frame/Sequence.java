// Stand-in for the host framework.
package kd.ebg.egf.common.framework.frame;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

    public static Sequence getInstance() {
        return new Sequence();
    }

    @Override
    public String toString() {
        return String.valueOf(NEXT.incrementAndGet());
    }
}
