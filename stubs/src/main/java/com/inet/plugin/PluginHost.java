package com.inet.plugin;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Stand-in for the server: starts the plugin in the folder args[0] with a class loader of its own,
 * then prints the size of each further file as ImageIO reads it.
 */
public class PluginHost {

    public static void main( String[] args ) throws Exception {
        List<URL> jars = new ArrayList<>();
        for( File jar : new File( args[0] ).listFiles( ( dir, name ) -> name.endsWith( ".jar" ) ) ) {
            jars.add( jar.toURI().toURL() );
        }
        ClassLoader loader = new URLClassLoader( jars.toArray( new URL[0] ), PluginHost.class.getClassLoader() );
        ServerPlugin plugin = (ServerPlugin)loader.loadClass( "com.inet.imageio.ext.ImageIoExtServerPlugin" ).getDeclaredConstructor().newInstance();
        ServerPluginManager spm = new ServerPluginManager();
        plugin.registerExtension( spm );
        plugin.registerHelp( new HelpProviderContainer() );
        plugin.init( spm );
        ForkJoinPool.commonPool().awaitQuiescence( 1, TimeUnit.MINUTES );
        for( int i = 1; i < args.length; i++ ) {
            File file = new File( args[i] );
            BufferedImage image = ImageIO.read( file );
            System.out.println( file.getName() + ": " + (image == null ? "no reader" : image.getWidth() + "x" + image.getHeight()) );
        }
    }
}
