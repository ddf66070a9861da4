package com.inet.plugin;

/**
 * Stand-in for the server's type: the server's plugin manager, handed to a plugin.
 */
public class ServerPluginManager {
}
