package com.inet.plugin;

/**
 * Stand-in for the server's type: a plugin that the server loads and starts.
 */
public interface ServerPlugin {

    void registerHelp( HelpProviderContainer cms );

    void registerExtension( ServerPluginManager exm );

    void init( ServerPluginManager spm );

    void reset();

    void restart();
}
