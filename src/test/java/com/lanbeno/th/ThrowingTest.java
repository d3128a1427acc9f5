/*
 * Drives the throw listeners: Steve is given a permission and an item in hand, then clicks, and
 * each printed line reports a sound, a spawned entity with its settings, or what is left in his
 * hand. The #n after an entity counts spawns within one test, because every test starts its own
 * server. Config and checklist edits take effect only after throw reload. Steve stands in world at
 * (0, 64, 0) facing yaw 0, which Location.getDirection turns into (0, 0, 1).
 */
package com.lanbeno.th;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThrowingTest {
    private static final String FEET = " at world(0.00, 64.00, 0.00) ";
    /**
     * The facing direction (0, 0, 1) times two, which is the speed given to thrown entities that
     * spawn at the feet.
     */
    private static final String AHEAD = "velocity=(0.00, 0.00, 2.00)";

    @TempDir
    Path folder;
    StandIn server;

    @BeforeEach
    void start() throws Exception {
        server = new StandIn(folder);
    }

    /** Steve, with throw.admin, right-clicks the air holding one of the material. */
    private String throwOne(String material) {
        // throw.admin satisfies every node through Options.permission, so each kind of item can be
        // thrown with this one permission.
        return server.run("perm throw.admin", "give " + material, "click");
    }

    /**
     * Only checks that each part appears somewhere in the output, in any order; on failure it
     * shows the whole output.
     */
    private static void assertPrinted(String printed, String... parts) {
        for (String part : parts) {
            assertTrue(printed.contains(part), () -> "no " + part + " in:\n" + printed);
        }
    }

    @Test
    void fireChargeSkullAndBreathLaunchFireballsFromTheEye() {
        // Fireballs start at eye height, 65.62, with speed 1. One of the three charges is used,
        // leaving x2, and the arrow in the off hand is not thrown.
        assertEquals("sound ENTITY_GHAST_SHOOT played to Steve\n"
                + "spawned Fireball#1 at world(0.00, 65.62, 0.00) velocity=(0.00, 0.00, 1.00) yield=2.0 incendiary=true shooter=Steve\n"
                + "Steve's hand: FIRE_CHARGE x2\n", server.run("perm throw.fireball", "give FIRE_CHARGE 3", "offhand ARROW", "click"));
        assertEquals("sound ENTITY_WITHER_SHOOT played to Steve\n"
                + "spawned WitherSkull#2 at world(0.00, 65.62, 0.00) velocity=(0.00, 0.00, 1.00) yield=1.0 shooter=Steve\n"
                + "Steve's hand: empty\n", throwOne("WITHER_SKELETON_SKULL"));
        assertPrinted(throwOne("DRAGON_BREATH"), "DragonFireball#3", "yield=1.0 shooter=Steve");
    }

    @Test
    void chorusFruitLaunchesAShulkerBulletWithNoTarget() {
        assertPrinted(throwOne("POPPED_CHORUS_FRUIT"), "spawned ShulkerBullet#1", "target=null shooter=Steve");
    }

    @Test
    void tntIsPrimedOnceAndTheTntMinecartThrown() throws Exception {
        assertEquals("sound ENTITY_TNT_PRIMED played to Steve\n"
                + "spawned TNTPrimed#1" + FEET + AHEAD + " yield=4.0\n"
                + "Steve's hand: empty\n", throwOne("TNT"));
        assertPrinted(throwOne("TNT_MINECART"), "spawned ExplosiveMinecart#2" + FEET + AHEAD);

        // replaceAll removes both checklist lines, the one for TNT and the one for the skull, and
        // the reload applies the change. The TNT that follows is still primed once, not also
        // dropped as a falling block, and only one of the two items is used.
        server.edit("checklist.yml", "  - (TNT|WITHER_SKELETON_SKULL)\n", "");
        server.run("throw reload");
        assertEquals("sound ENTITY_TNT_PRIMED played to Steve\n"
                + "spawned TNTPrimed#3" + FEET + AHEAD + " yield=4.0\n"
                + "Steve's hand: TNT x1\n", server.run("give TNT 2", "click"));
        assertPrinted(server.run("give WITHER_SKELETON_SKULL 2", "click"), "WitherSkull#4", "shooter=Steve\nSteve's hand: WITHER_SKELETON_SKULL x1");
    }

    @Test
    void endCrystalRidesAHarmlessFireball() {
        // The crystal travels as a passenger of a fireball with yield 0 and no fire, so the flight
        // itself does no harm.
        assertPrinted(throwOne("END_CRYSTAL"),
                "spawned Fireball#1" + FEET + "yield=0.0 incendiary=false velocity=(0.00, 0.00, 1.00) passengers=[EnderCrystal#2]",
                "spawned EnderCrystal#2" + FEET + "showingBottom=false");
    }

    @Test
    void arrowsFlyCritical() {
        assertPrinted(throwOne("ARROW"), "spawned Arrow#1" + FEET + AHEAD + " shooter=Steve critical=true");
        assertPrinted(throwOne("SPECTRAL_ARROW"), "spawned SpectralArrow#2" + FEET + AHEAD + " shooter=Steve critical=true");
    }

    @Test
    void aBlockFallsUnlessTheChecklistNamesIt() throws Exception {
        // The reload makes allow-damage true show as hurtEntities=true on the falling block.
        server.edit("config.yml", "allow-damage: false", "allow-damage: true");
        assertPrinted(server.run("throw reload", "perm throw.block", "give SAND 2", "click"),
                "sound ITEM_FIRECHARGE_USE played to Steve",
                "spawned FallingBlock#1" + FEET + "blockData=SAND block data " + AHEAD + " dropItem=true hurtEntities=true",
                "Steve's hand: SAND x1");
        // For BEDROCK nothing spawns and no sound plays; only the hand line is printed.
        assertEquals("Steve's hand: BEDROCK x1\n", throwOne("BEDROCK"));
    }

    @Test
    void minecartsAreThrown() {
        assertPrinted(throwOne("MINECART"), "spawned Minecart#1" + FEET + AHEAD);
        assertPrinted(throwOne("CHEST_MINECART"), "spawned StorageMinecart#2" + FEET + AHEAD);
        assertPrinted(throwOne("FURNACE_MINECART"), "spawned PoweredMinecart#3" + FEET + AHEAD);
        assertPrinted(throwOne("HOPPER_MINECART"), "spawned HopperMinecart#4" + FEET + AHEAD);
    }

    @Test
    void withFlyOnSteveRidesTheMinecartOnAFireball() throws Exception {
        server.edit("config.yml", "fly: false", "fly: true");
        assertEquals("spawned Minecart#1" + FEET + "passengers=[Steve]\n"
                + "spawned Fireball#2" + FEET + AHEAD + " yield=0.0 incendiary=false passengers=[Minecart#1]\n"
                + "Steve's hand: empty\n", server.run("throw reload", "perm throw.minecart", "give MINECART", "click").replaceFirst("(?s).*?\n(?=spawned)", ""));
    }

    @Test
    void boatsKeepTheirWood() {
        // Each pair links the boat's item prefix to the TreeSpecies the boat should get, for
        // example SPRUCE to REDWOOD.
        String[][] woods = { { "OAK", "GENERIC" }, { "SPRUCE", "REDWOOD" }, { "BIRCH", "BIRCH" }, { "JUNGLE", "JUNGLE" },
                { "ACACIA", "ACACIA" }, { "DARK_OAK", "DARK_OAK" } };
        for (String[] wood : woods) {
            // look 90 0 faces -x, since -sin(90°)·cos(0°) is -1, so the velocity is (-2, 0, 0).
            assertPrinted(server.run("perm throw.boat", "give " + wood[0] + "_BOAT", "look 90 0", "click"),
                    "velocity=(-2.00, 0.00, 0.00) woodType=" + wood[1] + "\nSteve's hand: empty");
        }
    }

    @Test
    void spawnEggsThrowTheirMob() {
        // The spawn egg's sound plays in the world rather than only to Steve.
        assertEquals("sound ENTITY_ITEM_PICKUP played in world world\n"
                + "spawned Axolotl#1" + FEET + AHEAD + "\n"
                + "Steve's hand: empty\n", server.run("perm throw.mob", "give AXOLOTL_SPAWN_EGG", "click"));
        assertPrinted(throwOne("ZOMBIFIED_PIGLIN_SPAWN_EGG"), "spawned PigZombie#2");
        assertPrinted(throwOne("SHULKER_SPAWN_EGG"), "spawned Shulker#3" + FEET + "color=PURPLE " + AHEAD);
    }

    @Test
    void aVariantChanceOfOneAlwaysAppliesAndOfZeroNever() throws Exception {
        // Each mob is paired with the setting its variant applies.
        String[][] variants = { { "CREEPER", "powered=true" }, { "FOX", "foxType=SNOW" }, { "HOGLIN", "immuneToZombification=true" },
                { "MOOSHROOM", "variant=BROWN" }, { "PIGLIN", "immuneToZombification=true" },
                { "PIGLIN_BRUTE", "immuneToZombification=true" }, { "RABBIT", "rabbitType=THE_KILLER_BUNNY" },
                { "VINDICATOR", "customName=Johnny" } };
        for (String chance : new String[] { "1.0", "0.0" }) {
            // The regex rewrites every chance value in config.yml at once.
            server.edit("config.yml", "chance: [0-9.]+", "chance: " + chance);
            server.run("throw reload");
            for (String[] variant : variants) {
                String printed = throwOne(variant[0] + "_SPAWN_EGG");
                // With chance 1.0 the variant must follow the velocity in the output; with 0.0 it
                // must be absent.
                assertEquals(chance.equals("1.0"), printed.contains(AHEAD + " " + variant[1] + "\n"), printed);
            }
        }
    }

    @Test
    void fireworkFliesAtAnAngleUnlessAnElytraIsCarried() {
        assertPrinted(throwOne("FIREWORK_ROCKET"),
                "spawned Firework#1" + FEET + "shooter=Steve fireworkMeta=FIREWORK_ROCKET meta " + AHEAD + " shotAtAngle=true");
        // With an elytra stashed, the rocket stays in the hand and nothing is launched.
        assertEquals("Steve's hand: FIREWORK_ROCKET x1\n", server.run("stash ELYTRA", "give FIREWORK_ROCKET", "click"));
    }

    @Test
    void nothingIsThrownInAListedWorld() throws Exception {
        server.edit("checklist.yml", "worlds: \\[\\]", "worlds: [blocked]");
        assertEquals("Steve's hand: FIRE_CHARGE x1\n",
                server.run("throw reload", "perm throw.admin", "world blocked", "give FIRE_CHARGE", "click").replaceFirst("(?s).*\n(?=Steve)", ""));
        assertPrinted(server.run("world other", "click"), "spawned Fireball#1 at other(");
    }

    @Test
    void nothingIsThrownWithoutPermissionSettingOrRightClickInTheAir() throws Exception {
        assertEquals("Steve's hand: FIRE_CHARGE x1\n", server.run("give FIRE_CHARGE", "click"));
        // throw.fireball does not cover TNT.
        assertEquals("Steve's hand: TNT x1\n", server.run("perm throw.fireball", "give TNT", "click"));
        assertEquals("Steve's hand: FIRE_CHARGE x1\n", server.run("give FIRE_CHARGE", "click left_click_air"));

        server.edit("config.yml", "fireball:\n    enabled: true", "fireball:\n    enabled: false");
        server.run("throw reload");
        // The charge from the left click is still held, and throw.fireball is still granted, yet
        // disabling fireball in config.yml stops the throw.
        assertEquals("Steve's hand: FIRE_CHARGE x1\n", server.run("click"));
    }
}
