/*
 * Registers extra image-format readers with Java's Image I/O registry so that ImageIO lookups can
 * decode those formats. The work happens once, in init, on a thread of the common ForkJoinPool
 * rather than the caller's thread. The help, extension, reset and restart hooks do nothing.
 */
package com.inet.imageio.ext;

import com.inet.classloader.I18nMessages;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPlugin;
import com.inet.plugin.ServerPluginManager;
import com.twelvemonkeys.imageio.plugins.bmp.CURImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.bmp.ICOImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.dcx.DCXImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.hdr.HDRImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.icns.ICNSImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.iff.IFFImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.pcx.PCXImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.pict.PICTImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.pnm.PAMImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.pnm.PNMImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.pntg.PNTGImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.psd.PSDImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.sgi.SGIImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.tga.TGAImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.thumbsdb.ThumbsDBImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.webp.WebPImageReaderSpi;
import com.twelvemonkeys.imageio.plugins.xwd.XWDImageReaderSpi;

import java.util.concurrent.ForkJoinPool;

import javax.imageio.spi.IIORegistry;

/**
 * The internal value is one semicolon-separated string of jar names built by concatenation, so
 * every entry except the last needs its trailing semicolon.
 */
@PluginInfo(id = "imageio.ext", version = "23.10.207", group = "system", icon = "com/inet/imageio/ext/structure/imageio_twelve_48.png", flags = "designer",

        internal = "common-image.jar;"
                + "common-io.jar;"
                + "common-lang.jar;"
                + "imageio-core.jar;"
                + "imageio-bmp.jar;"
                + "imageio-hdr.jar;"
                + "imageio-icns.jar;"
                + "imageio-iff.jar;"
                + "imageio-pcx.jar;"
                + "imageio-pict.jar;"
                + "imageio-pnm.jar;"
                + "imageio-psd.jar;"
                + "imageio-sgi.jar;"
                + "imageio-tga.jar;"
                + "imageio-thumbsdb.jar;"
                + "imageio-webp.jar;"
                + "imageio-xwd.jar",
        packages = "com.twelvemonkeys"
)
public class ImageIoExtServerPlugin implements ServerPlugin {

    /**
     * Static and shared, so the message bundle is created once when the class loads, keyed by the
     * ConfigStructure bundle name and this class.
     */
    public final static I18nMessages MSG = new I18nMessages("com.inet.imageio.ext.structure.i18n.ConfigStructure", ImageIoExtServerPlugin.class);


    /**
     * No help content is contributed.
     */
    @Override
    public void registerHelp(HelpProviderContainer cms) {
    }

    /**
     * No extensions are registered with the plugin manager.
     */
    @Override
    public void registerExtension(ServerPluginManager exm) {

    }

    /**
     * init returns before any reader is registered, so a decode attempted right after startup may
     * not yet see these formats.
     */
    @Override
    public void init(ServerPluginManager spm) {

        // register the additional image readers in the background
        ForkJoinPool.commonPool().execute(() -> {

            // Uses the default registry that the static ImageIO lookup methods search, so the
            // readers become visible to callers that never touch this plugin.
            IIORegistry registry = IIORegistry.getDefaultInstance();
            // Each call adds one reader provider; if one of the same class is already registered,
            // the registry replaces it, so repeated init calls do not stack duplicates.
            registry.registerServiceProvider( new CURImageReaderSpi());
            registry.registerServiceProvider( new ICOImageReaderSpi());
            registry.registerServiceProvider( new HDRImageReaderSpi());
            registry.registerServiceProvider( new ICNSImageReaderSpi());
            registry.registerServiceProvider( new IFFImageReaderSpi());
            registry.registerServiceProvider( new PCXImageReaderSpi());
            registry.registerServiceProvider( new DCXImageReaderSpi());
            registry.registerServiceProvider( new PICTImageReaderSpi());
            registry.registerServiceProvider( new PNTGImageReaderSpi());
            registry.registerServiceProvider( new PAMImageReaderSpi());
            registry.registerServiceProvider( new PNMImageReaderSpi());
            registry.registerServiceProvider( new PSDImageReaderSpi());
            registry.registerServiceProvider( new SGIImageReaderSpi());
            registry.registerServiceProvider( new TGAImageReaderSpi());
            registry.registerServiceProvider( new ThumbsDBImageReaderSpi());
            registry.registerServiceProvider( new WebPImageReaderSpi());
            registry.registerServiceProvider( new XWDImageReaderSpi());

        });

    }

    /**
     * Nothing is undone here, so registered readers stay in the registry.
     */
    @Override
    public void reset() {

    }

    /**
     * Restart does no work of its own; the readers from the earlier init remain registered.
     */
    @Override
    public void restart() {

    }
}
