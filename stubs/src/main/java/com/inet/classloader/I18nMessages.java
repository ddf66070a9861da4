package com.inet.classloader;

/**
 * Stand-in for the server's type: a plugin's translated messages. Nothing reads them here.
 */
public class I18nMessages {

    public I18nMessages( String bundleName, Class<?> owner ) {
    }
}
