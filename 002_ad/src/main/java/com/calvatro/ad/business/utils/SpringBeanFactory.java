/*
 * Holds the Spring application context in a static field so that code outside the container can
 * look up beans by name.
 */
package com.calvatro.ad.business.utils;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SpringBeanFactory implements ApplicationContextAware {

    private static BeanFactory beanFactory;

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        SpringBeanFactory.beanFactory = ctx;
    }

    /**
     * 获取bean的对象
     *
     * @param name
     * @return
     */
    public static Object getBean(String name) {
        // This works only after Spring has called setApplicationContext; before that the static
        // field is null.
        return SpringBeanFactory.beanFactory.getBean(name);
    }

}
