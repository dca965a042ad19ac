// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.receipt.mark;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kd.ebg.receipt.common.framework.receipt.constant.ConfigDataType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EBConfigMark {

    String name() default "";

    String configName();

    ConfigDataType dataType();

    String desc();

    boolean required() default false;

    String defaultValue() default "";

    String readonly() default "false";
}
