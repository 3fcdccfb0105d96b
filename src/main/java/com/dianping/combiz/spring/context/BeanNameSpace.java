package com.dianping.combiz.spring.context;

/**
 * SpringBeanName配置管理类
 */
public interface BeanNameSpace {

    /**
     * 默认TaskExecutor的Bean名称
     */
    String DEFAULT_TASK_EXECUTOR = "taskExecutor";
}
