package com.calvatro.soa.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the framework's service registration: {@link com.calvatro.soa.SoaServiceExporter}
 * exports each bean carrying it at /soa/&lt;interfaceClass simple name&gt;.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SoaServiceRegister {

    String desc() default "";

    Class<?> interfaceClass();
}
