// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.services.receipt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.ebg.receipt.common.model.receipt.DownloadListTask;

public class DownloadTaskService {
    private final Map<Long, DownloadListTask> tasks = new ConcurrentHashMap<>();

    public synchronized long save(DownloadListTask task) {
        long id = tasks.size() + 1L;
        tasks.put(id, task);
        return id;
    }

    public DownloadListTask findById(long id) {
        return tasks.get(id);
    }
}
