// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public record ResourceLocation(String namespace, String path) {
    private static final Pattern ID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");

    // parse "modid:name" ("name" alone is minecraft's); null if it isn't a valid id
    public static ResourceLocation m_135820_(String id) {
        Matcher m = ID.matcher(id);
        if (!m.matches()) {
            return null;
        }
        return new ResourceLocation(m.group(1) == null ? "minecraft" : m.group(1), m.group(2));
    }
}
