/*
 * Checks that starting the ImageIO extension plugin registers its reader providers in ImageIO's
 * default registry. Those providers are first removed, then a tiny grayscale image is shown
 * unreadable, the plugin is started and the common fork-join pool is awaited, and reading
 * succeeds. Repeated starts, reset and restart must leave the provider count unchanged.
 */
package com.inet.imageio.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.inet.plugin.ServerPlugin;
import com.inet.plugin.ServerPluginManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageReaderSpi;

import org.junit.Test;

public class ImageIoExtServerPluginTest {

    private static final IIORegistry REGISTRY = IIORegistry.getDefaultInstance();

    private static List<ImageReaderSpi> twelveMonkeysReaders() {
        List<ImageReaderSpi> readers = new ArrayList<>();
        // Matches providers by class-name prefix, so the same helper serves both for removing and
        // for counting them.
        REGISTRY.getServiceProviders( ImageReaderSpi.class, spi -> spi.getClass().getName().startsWith( "com.twelvemonkeys." ), false ).forEachRemaining( readers::add );
        return readers;
    }

    /**
     * Starts the plugin as the server does and waits for its background registration.
     */
    private static void init( ServerPlugin plugin ) {
        plugin.init( new ServerPluginManager() );
        // The boolean result is ignored, so after a minute the assertions run regardless.
        ForkJoinPool.commonPool().awaitQuiescence( 1, TimeUnit.MINUTES );
    }

    @Test
    public void initRegistersTheReadersOnceAndKeepsThem() throws Exception {
        // ImageIO finds the readers on the test class path by itself: remove them first
        twelveMonkeysReaders().forEach( spi -> REGISTRY.deregisterServiceProvider( spi, ImageReaderSpi.class ) );
        // Binary PGM header for a 3x2 image with maximum value 255, followed by six zero pixel
        // bytes.
        byte[] pgm = "P5 3 2 255 \0\0\0\0\0\0".getBytes( "ISO-8859-1" );
        assertNull( ImageIO.read( new ByteArrayInputStream( pgm ) ) );

        ServerPlugin plugin = new ImageIoExtServerPlugin();
        init( plugin );
        assertEquals( 17, twelveMonkeysReaders().size() );
        BufferedImage image = ImageIO.read( new ByteArrayInputStream( pgm ) );
        assertEquals( "3x2", image.getWidth() + "x" + image.getHeight() );

        // A second start must not add duplicate providers.
        init( plugin );
        plugin.reset();
        plugin.restart();
        assertEquals( 17, twelveMonkeysReaders().size() );
    }
}
