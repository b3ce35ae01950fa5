package com.calvatro.soa.client.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the framework's remote-client marker. The remote services it names are replaced by
 * local stand-in beans (stubs/services), so nothing reads it.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SoaServiceClient {

    String name() default "";

    String interfaceName() default "";
}
