// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

public final class Component {
    private final String text;

    public Component(String text) {
        this.text = text;
    }

    /** The key's text in its namespace's en_us lang file, or the key itself, filled in. */
    public static Component translatable(String key, Object... args) {
        var in = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json");
        JsonObject texts = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        return new Component(String.format(texts.has(key) ? texts.get(key).getAsString() : key, args));
    }

    /** Its text, also as another's argument. */
    @Override
    public String toString() {
        return text;
    }
}
