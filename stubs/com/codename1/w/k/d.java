/* Stand-in for Codename One's Resources (shortened name com.codename1.w.k.d): images are the PNG files
 * of the app's classpath resources (src/main/resources), looked up by name. A resource file opened
 * by name (the theme, "/theme" -> /theme.res) must exist on the classpath. */
package com.codename1.w.k;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class d {
    private static d global;

    private final String name;
    private final Map<String, com.codename1.w.w> images = new HashMap<>();

    private d(String name) {
        this.name = name;
    }

    /**
     * open(name): the resource file of that name ("/theme" or "/theme.res"); it becomes the global
     * resources. A missing file fails as it does on a phone.
     */
    public static synchronized d open(String name) {
        String path = name.endsWith(".res") ? name : name + ".res";
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        try (InputStream in = d.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IOException("Resource not found: " + path);
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        global = new d(path);
        return global;
    }

    /** getGlobalResources: the theme opened last, else the app's classpath resources. */
    public static synchronized d e() {
        if (global == null) {
            global = new d("/");
        }
        return global;
    }

    /**
     * getImage(name): the PNG of that name from the classpath resources, loaded once. A name that
     * is not there gives null (reported on stderr), as an unknown name does on a phone.
     */
    public synchronized com.codename1.w.w e(String imageName) {
        com.codename1.w.w img = images.get(imageName);
        if (img != null) {
            return img;
        }
        try (InputStream in = d.class.getResourceAsStream("/" + imageName)) {
            if (in == null) {
                System.err.println("Resources " + name + ": no image named " + imageName);
                return null;
            }
            BufferedImage bi = javax.imageio.ImageIO.read(in);
            if (bi == null) {
                System.err.println("Resources " + name + ": " + imageName + " is not an image");
                return null;
            }
            img = new com.codename1.w.w(bi, imageName);
            images.put(imageName, img);
            return img;
        } catch (IOException ex) {
            throw new RuntimeException("Cannot read image " + imageName, ex);
        }
    }

    @Override
    public String toString() {
        return "Resources(" + name + ")";
    }
}
