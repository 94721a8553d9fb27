/*
 * Runs the mod through LoaderExample on each loader and checks whether one action with a worn
 * stack is stopped, then calls Config.load and LastDurability.blocks directly. Tests share two
 * pieces of state: the config file under the working directory's config folder, which config
 * rewrites, and the static lastWarned timestamp, which the @BeforeEach method resets by
 * reflection.
 */
package com.rennenix.lastdurability;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.rennenix.lastdurability.example.LoaderExample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The jobs through each loader's entry point, then the rules they rest on.
class LastDurabilityTest {
    /**
     * 249 of 250 damage leaves one point, equal to the default reserve of 1, so this stack is
     * blocked under the defaults.
     */
    private static final ItemStack WORN = new ItemStack("Iron Pickaxe", 250, 249);
    /**
     * A relative path, so it names the same config directory that the stubs' FabricLoader and
     * FMLPaths return.
     */
    private static final Path FILE = Path.of("config", "lastdurability.properties");

    @BeforeEach
    void outsideTheWarningInterval() throws ReflectiveOperationException {
        // The timestamp is shared by every test in this JVM.
        var lastWarned = LastDurability.class.getDeclaredField("lastWarned");
        lastWarned.setAccessible(true);
        // The field is static, so setLong takes null as its target; zero puts the last warning
        // long before now.
        lastWarned.setLong(null, 0L);
    }

    /** Writes the config file, none for null; returns its directory. */
    private static Path config(String properties) throws IOException {
        Files.createDirectories(FILE.getParent());
        // Deleting first means null leaves no file at all, the case in which the defaults get
        // written.
        Files.deleteIfExists(FILE);
        if (properties != null) {
            Files.writeString(FILE, properties);
        }
        return FILE.getParent();
    }

    private static boolean stopped(String loader, String properties, String action, Player player) throws Exception {
        config(properties);
        LoaderExample.start(loader);
        return LoaderExample.fire(loader, action, player, MAIN_HAND);
    }

    private static Player holding(ItemStack stack) {
        return new Player(stack, ItemStack.EMPTY);
    }

    @Test
    void breakIsStopped() throws Exception {
        assertTrue(stopped("neoforge", "", "break", holding(WORN)));
    }

    @Test
    void attackIsStopped() throws Exception {
        assertTrue(stopped("forge", "", "attack", holding(WORN)));
    }

    @Test
    void rightClickOnABlockIsStoppedForTheEventsOwnHand() throws Exception {
        // The worn stack is in the off hand and the main hand is empty, so only a check of the
        // event's own hand can stop this.
        config("");
        LoaderExample.start("fabric");
        assertTrue(LoaderExample.fire("fabric", "useblock", new Player(ItemStack.EMPTY, WORN), OFF_HAND));
    }

    @Test
    void rightClickWithTheItemIsStopped() throws Exception {
        assertTrue(stopped("forge", "", "useitem", holding(WORN)));
    }

    @Test
    void warningShowsTheLangTextOncePerIntervalAndNotWithWarnFalse() throws Exception {
        Player player = holding(WORN);
        assertTrue(stopped("fabric", "", "break", player));
        Object sent = player.getOverlayMessage();
        // The lang text is filled in with the stack's hover name.
        assertEquals("Iron Pickaxe is down to its last durability", sent.toString());
        assertTrue(LoaderExample.fire("fabric", "attack", player, MAIN_HAND));
        // A second warning would be a new Component, which assertSame tells apart from the first,
        // so none was sent within the interval.
        assertSame(sent, player.getOverlayMessage());

        // Reset again so a warning would be due, and its absence comes from warn=false alone.
        outsideTheWarningInterval();
        player = holding(WORN);
        assertTrue(stopped("neoforge", "warn=false\n", "useitem", player));
        assertNull(player.getOverlayMessage());
    }

    @Test
    void firstStartWritesTheDefaultsAndTheNextReadsTheFile() throws Exception {
        // With no file at start, the defaults get written to it.
        stopped("forge", null, "break", holding(WORN));
        assertTrue(Files.readString(FILE).contains("enabled=true\nwarn=true\nreserve=1\n"));
        // 245 of 250 leaves 5, equal to reserve=5, so this is stopped; with reserve 1 it would be
        // allowed.
        assertTrue(stopped("forge", "reserve=5\n", "break", holding(new ItemStack("Axe", 250, 245))));
    }

    @Test
    void forgeBreakWithNoPlayerIsAllowed() throws Exception {
        assertFalse(stopped("forge", "", "break", null));
    }

    @Test
    void configLoadClampsReserveAndReadsOtherBooleansAsTrue() throws Exception {
        // The reserve is kept within 1 to 100: 0 reads as 1, 250 as 100, and a non-number as 1.
        Config.load(config("reserve=0\n"));
        assertEquals(1, Config.reserve());
        Config.load(config("reserve=250\n"));
        assertEquals(100, Config.reserve());
        Config.load(config("reserve=abc\n"));
        assertEquals(1, Config.reserve());

        Config.load(config("enabled=false\nwarn=false\n"));
        // The load just before set both false, so true here shows that yes and maybe read as true.
        Config.load(config("enabled=yes\nwarn=maybe\n"));
        assertTrue(Config.enabled() && Config.warn());
    }

    @Test
    void configThatCannotBeReadKeepsTheLoadedValues() throws Exception {
        Config.load(config("reserve=7\n"));
        config(null);
        // A directory where the file should be makes reading fail, and the reserve of 7 from the
        // earlier load stays.
        Files.createDirectory(FILE);
        Config.load(FILE.getParent());
        assertEquals(7, Config.reserve());
    }

    @Test
    void blocksOnlyDamageableStacksAtOrBelowTheReserve() throws Exception {
        Config.load(config(""));
        assertFalse(LastDurability.blocks(null) || LastDurability.blocks(ItemStack.EMPTY));
        assertFalse(LastDurability.blocks(new ItemStack("Stick", 0, 0)));
        // 248 of 250 leaves 2, above the default reserve of 1.
        assertFalse(LastDurability.blocks(new ItemStack("Axe", 250, 248)));
        assertTrue(LastDurability.blocks(WORN));
        Config.load(config("enabled=false\n"));
        assertFalse(LastDurability.blocks(WORN));
    }
}
