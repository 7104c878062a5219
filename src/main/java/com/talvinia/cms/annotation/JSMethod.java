package com.talvinia.cms.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 装饰JS可调用函数
 * </p>
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    /**
     * 占位字符串
     */
    String PLACEHOLDER = "_";

    /**
     * 函数名别名
     *
     * @return 指定函数名别名
     */
    String alias() default PLACEHOLDER;

    /**
     * 函数是否可用，默认可用
     *
     * @return false为禁用JS
     */
    boolean enabled() default true;
}
