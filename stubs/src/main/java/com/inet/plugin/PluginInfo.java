package com.inet.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the server's type: describes a plugin to the server that loads it.
 */
@Retention( RetentionPolicy.RUNTIME )
public @interface PluginInfo {

    String id();

    String version();

    String group();

    String icon();

    String flags();

    String internal();

    String packages();
}
