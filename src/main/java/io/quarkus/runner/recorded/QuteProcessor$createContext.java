/*
 * Static-init task: deploy names the step, then deploy_0 builds the four arguments for
 * QuteRecorder.createContext and stores the supplier it returns. Only the template roots and
 * exclude patterns carry values.
 */
package io.quarkus.runner.recorded;

import io.quarkus.qute.runtime.QuteConfig;
import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the QuteContext supplier under proxykey32, which SyntheticBeansProcessor.initStatic reads. No
 * templates ship, so the variants and templates are empty.
 */
public class QuteProcessor$createContext implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("QuteProcessor.createContext");
        //start of the recorder method
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] $quarkus_create_array_obj_variable) {

        QuteRecorder quteRecorder_deploy_0 = new io.quarkus.qute.runtime.QuteRecorder();
        QuteConfig quteConfig = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class)
                .getConfigMapping(QuteConfig.class);
        // Variants and templates start empty and are passed as they are.
        Map variants = new HashMap();
        Set templateRoots = new HashSet();
        // The single root, which the test expects back from getTemplateRoots as {"templates"}.
        templateRoots.add("templates");
        List excludePatterns = new ArrayList();
        // pattern() gives the regex's source text, so a configured "^x.*" enters the list as the
        // string "^x.*". The list holds exactly this one entry.
        excludePatterns.add(quteConfig.templatePathExclude().pattern());
        Map templates = new HashMap();
        startupContext.putValue("proxykey32", quteRecorder_deploy_0
                .createContext(variants, templateRoots, excludePatterns, templates));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
