package com.inet.plugin;

/**
 * Stand-in for the server's type: the container of the server's help pages, handed to a plugin.
 */
public class HelpProviderContainer {
}
