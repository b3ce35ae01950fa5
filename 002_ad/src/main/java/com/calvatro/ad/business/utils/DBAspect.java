/*
 * Registers an AspectJ aspect as a Spring component; it declares no pointcuts or advice.
 */
package com.calvatro.ad.business.utils;

import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class DBAspect {
}
