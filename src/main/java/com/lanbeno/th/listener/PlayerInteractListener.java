/*
 * Turns right-clicks into the air into thrown objects, chosen by the item in the player's main
 * hand. A held item can become a launched projectile, a spawned and pushed entity, a falling block
 * or a firework, and the throw takes one item from the stack. onInteract first filters by world
 * and hand. It then reads the action and material once and runs that material through a chain of
 * separate tests. Each test is gated by an enabled flag under the throweable config section and by
 * usePermission. The class holds no fields, and every setting is read through Main.getSetting() at
 * the moment of the click.
 */
package com.lanbeno.th.listener;

import com.lanbeno.th.Main;
import com.lanbeno.th.utils.Check;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.TreeSpecies;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Axolotl;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Bee;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Cat;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cod;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Dolphin;
import org.bukkit.entity.Donkey;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Drowned;
import org.bukkit.entity.ElderGuardian;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Evoker;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Fox;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.GlowSquid;
import org.bukkit.entity.Goat;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Hoglin;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Husk;
import org.bukkit.entity.Llama;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Mule;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Panda;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.PiglinBrute;
import org.bukkit.entity.Pillager;
import org.bukkit.entity.Player;
import org.bukkit.entity.PolarBear;
import org.bukkit.entity.PufferFish;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Ravager;
import org.bukkit.entity.Salmon;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.ShulkerBullet;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.SkeletonHorse;
import org.bukkit.entity.Slime;
import org.bukkit.entity.SpectralArrow;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Stray;
import org.bukkit.entity.Strider;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.TraderLlama;
import org.bukkit.entity.TropicalFish;
import org.bukkit.entity.Turtle;
import org.bukkit.entity.Vex;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Vindicator;
import org.bukkit.entity.WanderingTrader;
import org.bukkit.entity.Witch;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zoglin;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.ZombieHorse;
import org.bukkit.entity.ZombieVillager;
import org.bukkit.entity.minecart.ExplosiveMinecart;
import org.bukkit.entity.minecart.HopperMinecart;
import org.bukkit.entity.minecart.PoweredMinecart;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no state of its own, so one instance can serve every player; like any Bukkit Listener it
 * only receives events once it has been registered with the server's plugin manager.
 */
public class PlayerInteractListener implements Listener
{
	/**
	 * LOWEST priority makes this handler run before listeners at higher priorities for the same
	 * event. Nothing here cancels the event, so listeners that run later still get it uncancelled.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onInteract(PlayerInteractEvent e) 
	{
		Player player = e.getPlayer();
	
		// When Check.worldBlacklist returns false, nothing is thrown for this click. The event fires
		// once more for the off hand; only the main hand's event throws.
		if(!(Check.worldBlacklist(player.getWorld(), player)) || e.getHand() != EquipmentSlot.HAND)
		{
			return;
		}
		else
		{
			// Every branch below is its own if, not an else-if. The wither-skull and TNT throws end
			// the handler, so the falling-block branch cannot throw the same item a second time.
			Action action = e.getAction();

			// The material is read once, before any branch shrinks the stack, so every later test
			// compares against this value even after an earlier branch has taken the last item.
			// For example, an arrow stack of 1 drops to 0 in its branch, yet material stays ARROW
			// for all the tests that follow.
			Material material = player.getInventory().getItemInMainHand().getType();
			
			// Each test checks material, then action, then the enabled flag, and the flag defaults
			// to false, so a throw type stays off until its key is set true. Only RIGHT_CLICK_AIR
			// counts, so a click on a block never throws anything here.
			if(material == Material.FIRE_CHARGE && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.fireball.enabled", false))
			{
				// Permission is checked only after item, action and flag all match;
				// usePermission("fireball") passes for throw.fireball or throw.admin, and a failed
				// check simply skips this branch.
				if(usePermission(player, "fireball"))
				{
					// player.playSound is heard only by the thrower, unlike the world-wide sound
					// in the mob branch. Volume 10 and pitch 1 are used for every sound in this
					// handler.
					player.playSound(player.getLocation(), Sound.ENTITY_GHAST_SHOOT, 10F, 1F);
					// launchProjectile sends the fireball off from the player in the direction
					// they face, so no velocity is set here, unlike the entities that are spawned
					// at the feet further down.
					Fireball ball = player.launchProjectile(Fireball.class);
		            // Takes one item by re-reading the held stack and writing back its amount
		            // minus one; a stack of 1 goes to 0. Every branch does this after the spawn
		            // except the boat and mob branches, which take the item first.
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            // The yield setting is read as a double and cast to float for setYield, the
		            // explosion power; 1.5 in the config becomes 1.5F.
		            ball.setYield((float) Main.getSetting().getDouble("throweable.fireball.yield"));
		            // Incendiary defaults to false, so the blast lights no fire unless this key is
		            // set true.
		            ball.setIsIncendiary(Main.getSetting().getBoolean("throweable.fireball.incendiary", false));
		            ball.setShooter(player);
				}
			}
			
			if(material == Material.WITHER_SKELETON_SKULL && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.wither-skull.enabled", false))
			{
				if(usePermission(player, "witherskull"))
				{
					player.playSound(player.getLocation(), Sound.ENTITY_WITHER_SHOOT, 10F, 1F);
					// Same launch-then-configure order as the fireball, but only the yield is read
					// from config here; there is no incendiary setting for the skull.
					WitherSkull skull = player.launchProjectile(WitherSkull.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            skull.setYield((float) Main.getSetting().getDouble("throweable.wither-skull.yield"));
		            skull.setShooter(player);
		            return;
				}
			}
			
			if(material == Material.DRAGON_BREATH && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.dragon-fireball.enabled", false))
			{
				if(usePermission(player, "dragonfireball"))
				{
					player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_SHOOT, 10F, 1F);
					// Dragon breath is the ammunition for a dragon fireball, whose yield is read
					// from its own dragon-fireball key rather than from the fireball's.
					DragonFireball fire = player.launchProjectile(DragonFireball.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            fire.setYield((float) Main.getSetting().getDouble("throweable.dragon-fireball.yield"));
		            fire.setShooter(player);
				}
			}
			
			if(material == Material.POPPED_CHORUS_FRUIT && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.shulker-bullet.enabled", false))
			{
				if(usePermission(player, "shulkerbullet"))
				{
					player.playSound(player.getLocation(), Sound.ENTITY_SHULKER_SHOOT, 10F, 1F);
					// Popped chorus fruit is the ammunition for a shulker bullet; unlike the other
					// projectiles above, this branch sets no yield.
					ShulkerBullet bullet = player.launchProjectile(ShulkerBullet.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            // No target, so the bullet flies on instead of homing back on the thrower.
		            bullet.setTarget(null);
		            bullet.setShooter(player);
				}
			}
			
			if(material == Material.TNT && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.tnt.enabled", false))
			{
				if(usePermission(player, "tnt"))
				{
					player.playSound(player.getLocation(), Sound.ENTITY_TNT_PRIMED, 10F, 1F);
					// The primed TNT is spawned at the player's feet rather than launched, so its
					// motion comes only from the velocity set two lines below.
					TNTPrimed tnt = player.getWorld().spawn(player.getLocation(), TNTPrimed.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            // getDirection gives a unit vector, so multiply(2) makes a speed of 2 blocks
		            // per tick along the view line; looking due north, (0,0,-1) becomes (0,0,-2).
		            // Most spawned throws below use the same factor.
		            tnt.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            // The TNT yield comes from its own tnt key, separate from the fireball and
		            // skull settings.
		            tnt.setYield((float) Main.getSetting().getDouble("throweable.tnt.yield"));
		            return;
				}
			}
			
			if(material == Material.TNT_MINECART && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.tnt-minecart.enabled", false))
			{
				// The permission suffix is minecartnt while the config key is tnt-minecart; both
				// strings are matched exactly as written, so server permissions and config must
				// use them as they stand.
				if(usePermission(player, "minecartnt"))
				{
					player.playSound(player.getLocation(), Sound.ENTITY_TNT_PRIMED, 10F, 1F);
					// The explosive minecart only gets a push along the view line; no yield or
					// fuse is set here.
					ExplosiveMinecart minecart = player.getWorld().spawn(player.getLocation(), ExplosiveMinecart.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            minecart.setVelocity(player.getEyeLocation().getDirection().multiply(2));
				}
			}
			
			if(material == Material.END_CRYSTAL && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.end-crystal.enabled", false))
			{
				if(usePermission(player, "endcrystal"))
				{
					// The end-crystal throw reuses the ghast shooting sound.
					player.playSound(player.getLocation(), Sound.ENTITY_GHAST_SHOOT, 10F, 1F);
					// A fireball spawned at the feet serves as a carrier; the crystal is spawned
					// at its location and mounted on it below so the two travel together.
					Fireball ball = player.getWorld().spawn(player.getLocation(), Fireball.class);
					EnderCrystal crystal = ball.getWorld().spawn(ball.getLocation(), EnderCrystal.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            // Yield 0 and no fire keep the carrier fireball from making any explosion
		            // power or lighting fire when it hits something.
		            ball.setYield(0.0F);
		            ball.setIsIncendiary(false);
		            ball.addPassenger(crystal);
		            // This velocity is the raw unit direction, half the speed of the other spawned
		            // throws, which multiply by 2.
		            ball.setVelocity(player.getEyeLocation().getDirection());
		            // Hides the base slab under the crystal while it flies.
		            crystal.setShowingBottom(false);
				}
			}
			
			if(material == Material.ARROW && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.arrow.enabled", false))
			{
				if(usePermission(player, "arrow"))
				{
					player.playSound(player.getLocation(), Sound.ENTITY_ARROW_SHOOT, 10F, 1F);
					// The arrow is spawned at the feet rather than launched, so velocity and
					// shooter are both set by hand afterward.
					Arrow arrow = player.getWorld().spawn(player.getLocation(), Arrow.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            arrow.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            // Setting the shooter makes the thrower the arrow's owner.
		            arrow.setShooter(player);
		            // Critical defaults to false, so the arrow is a normal one unless this key is
		            // true.
		            arrow.setCritical(Main.getSetting().getBoolean("throweable.arrow.critical", false));
				}
			}
			
			if(material == Material.SPECTRAL_ARROW && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.spectral-arrow.enabled", false))
			{
				if(usePermission(player, "spectralarrow"))
				{
					player.playSound(player.getLocation(), Sound.ENTITY_ARROW_SHOOT, 10F, 1F);
					// The spectral arrow follows the same spawn, velocity and shooter steps as the
					// plain arrow, with its own critical key.
					SpectralArrow spec = player.getWorld().spawn(player.getLocation(), SpectralArrow.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            spec.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            spec.setShooter(player);
		            spec.setCritical(Main.getSetting().getBoolean("throweable.spectral-arrow.critical", false));
				}
			}
			
			// Every block material reaches this test, TNT included, unless its own throw above has
			// already ended the handler.
			if(material.isBlock() && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.falling-block.enabled", false))
			{
				if(usePermission(player, "block"))
				{
					
					// When Check.isBlacklist returns false, the handler returns here, so none of
					// the later branches run for this click; the block is thrown only when it
					// returns true.
					if(!Check.isBlacklist(material))
					{
						return;
					}
					else
					{
						player.playSound(player.getLocation(), Sound.ITEM_FIRECHARGE_USE, 10F, 1F);
						// createBlockData needs a material that is a block, which the isBlock test
						// above ensures, and gives that block's default state.
						BlockData data = Bukkit.createBlockData(material);
						// The falling block starts at the player's feet and moves only by the
						// velocity set below.
						FallingBlock fblock = player.getWorld().spawnFallingBlock(player.getLocation(), data);
						player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
						fblock.setVelocity(player.getEyeLocation().getDirection().multiply(2));
						// With drop-item on, the falling block drops as an item if it cannot be
						// placed where it lands.
						fblock.setDropItem(true);
						// Damage to entities the block hits stays off unless allow-damage is set
						// true.
						fblock.setHurtEntities(Main.getSetting().getBoolean("throweable.falling-block.allow-damage", false));
					}
				}
			}
			
			if(material == Material.MINECART && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.minecart.enabled", false))
			{
				if(usePermission(player, "minecart"))
				{
					// None of the four plain minecart throws play a sound.
					Minecart cart = player.getWorld().spawn(player.getLocation(), Minecart.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            // With fly on, a fireball carries the cart and the cart carries the player, so
		            // the player rides along the fireball's path; with fly off, the cart is only
		            // pushed and stays empty.
		            if(Main.getSetting().getBoolean("throweable.minecart.fly", false))
		            {
		            	Fireball ball = player.getWorld().spawn(player.getLocation(), Fireball.class);
						ball.setVelocity(player.getEyeLocation().getDirection().multiply(2));
						// Yield 0 and no fire, as for the end-crystal carrier, so the fireball
						// does not explode with any power or set fires.
						ball.setYield(0.0F);
						ball.addPassenger(cart);
						ball.setIsIncendiary(false);
						// Mounting the player last completes the stack of fireball, cart and
						// player.
						cart.addPassenger(player);
		            }
		            else
		            {
		            	// Without fly, the cart gets the usual doubled view-direction push.
		            	cart.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            }
				}
			}
			
			// The chest, furnace and hopper minecart branches all follow the plain cart's spawn,
			// take-one and push steps, each under its own key and permission.
			if(material == Material.CHEST_MINECART && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.chest-minecart.enabled", false))
			{
				if(usePermission(player, "minecartchest"))
				{
					StorageMinecart store = player.getWorld().spawn(player.getLocation(), StorageMinecart.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
					store.setVelocity(player.getEyeLocation().getDirection().multiply(2));
				}
			}
			
			if(material == Material.FURNACE_MINECART && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.furnace-minecart.enabled", false))
			{
				if(usePermission(player, "minecartfurnace"))
				{
					PoweredMinecart furnace = player.getWorld().spawn(player.getLocation(), PoweredMinecart.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
					furnace.setVelocity(player.getEyeLocation().getDirection().multiply(2));
				}
			}
			
			if(material == Material.HOPPER_MINECART && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.hopper-minecart.enabled", false))
			{
				if(usePermission(player, "minecarthopper"))
				{
					HopperMinecart hopper = player.getWorld().spawn(player.getLocation(), HopperMinecart.class);
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
					hopper.setVelocity(player.getEyeLocation().getDirection().multiply(2));
				}
			}
			
			// This branch is entered when Check.isBoat returns false.
			if(!(Check.isBoat(material)) && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.boat.enabled", false))
			{
				if(usePermission(player, "boat"))
				{
					// The boat throw plays the item pickup sound, heard only by the thrower.
					player.playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 10F, 1F);
					player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
					// The item is taken and the boat spawned before the material is looked at in
					// the switch below.
					Boat boat = player.getWorld().spawn(player.getLocation(), Boat.class);
					
					// Each of the six wood cases sets the same doubled velocity plus a
					// TreeSpecies: oak maps to GENERIC and spruce to REDWOOD. Any other material
					// reaching the switch takes default and keeps the boat as spawned, with no
					// velocity or wood type set by this code.
					switch(material)
					{
						case ACACIA_BOAT:
							boat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
							boat.setWoodType(TreeSpecies.ACACIA);
							break;
						case BIRCH_BOAT:
							boat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
							boat.setWoodType(TreeSpecies.BIRCH);
							break;
						case DARK_OAK_BOAT:
							boat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
							boat.setWoodType(TreeSpecies.DARK_OAK);
							break;
						case JUNGLE_BOAT:
							boat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
							boat.setWoodType(TreeSpecies.JUNGLE);
							break;
						case OAK_BOAT:
							boat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
							boat.setWoodType(TreeSpecies.GENERIC);
							break;
						case SPRUCE_BOAT:
							boat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
							boat.setWoodType(TreeSpecies.REDWOOD);
							break;
						default:
							break;
					}
				}
			}
			
			// This branch is entered when Check.isSpawnEgg returns false.
			if(!(Check.isSpawnEgg(material)) && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.mob.enabled", false))
			{
				if(usePermission(player, "mob"))
				{
					// world.playSound is heard by players near the thrower, unlike the
					// player.playSound calls in the other branches.
					player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 10F, 1F);
		            // The item is taken before the switch, so a material without a case below
		            // still loses one item and spawns nothing.
		            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
		            // Each case spawns the matching entity class at the feet and pushes it at
		            // twice the view direction; a few cases then roll a chance for a variant.
		            switch(material)
		            {
		            	case AXOLOTL_SPAWN_EGG:
		            		Entity axolotl = player.getWorld().spawn(player.getLocation(), Axolotl.class);
		            		axolotl.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case BAT_SPAWN_EGG:
		            		Entity bat = player.getWorld().spawn(player.getLocation(), Bat.class);
		            		bat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case BEE_SPAWN_EGG:
		            		Entity bee = player.getWorld().spawn(player.getLocation(), Bee.class);
		            		bee.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case BLAZE_SPAWN_EGG:
		            		Entity blaze = player.getWorld().spawn(player.getLocation(), Blaze.class);
		            		blaze.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case CAT_SPAWN_EGG:
		            		Entity cat = player.getWorld().spawn(player.getLocation(), Cat.class);
		            		cat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case CAVE_SPIDER_SPAWN_EGG:
		            		Entity cave = player.getWorld().spawn(player.getLocation(), CaveSpider.class);
		            		cave.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case CHICKEN_SPAWN_EGG:
		            		Entity chicken = player.getWorld().spawn(player.getLocation(), Chicken.class);
		            		chicken.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case COD_SPAWN_EGG:
		            		Entity cod = player.getWorld().spawn(player.getLocation(), Cod.class);
		            		cod.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case COW_SPAWN_EGG:
		            		Entity cow = player.getWorld().spawn(player.getLocation(), Cow.class);
		            		cow.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case CREEPER_SPAWN_EGG:
		            		final Creeper creeper = player.getWorld().spawn(player.getLocation(), Creeper.class);
		            		creeper.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		// Math.random is uniform on [0, 1), so a charged-chance of 0.25 powers
		            		// about one creeper in four, and a value of 1 or more powers every
		            		// one.
		            		if(Math.random() <= Main.getSetting().getDouble("throweable.mob.creeper.charged-chance"))
		            		{
		            			creeper.setPowered(true);
		            		}
		            		break;
		            	case DOLPHIN_SPAWN_EGG:
		            		Entity dolphin = player.getWorld().spawn(player.getLocation(), Dolphin.class);
		            		dolphin.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case DONKEY_SPAWN_EGG:
		            		Entity donkey = player.getWorld().spawn(player.getLocation(), Donkey.class);
		            		donkey.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case DROWNED_SPAWN_EGG:
		            		Entity drowned = player.getWorld().spawn(player.getLocation(), Drowned.class);
		            		drowned.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case ELDER_GUARDIAN_SPAWN_EGG:
		            		Entity eguardian = player.getWorld().spawn(player.getLocation(), ElderGuardian.class);
		            		eguardian.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case ENDERMAN_SPAWN_EGG:
		            		Entity eman = player.getWorld().spawn(player.getLocation(), Enderman.class);
		            		eman.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case ENDERMITE_SPAWN_EGG:
		            		Entity emite = player.getWorld().spawn(player.getLocation(), Endermite.class);
		            		emite.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case EVOKER_SPAWN_EGG:
		            		Entity evoker = player.getWorld().spawn(player.getLocation(), Evoker.class);
		            		evoker.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case FOX_SPAWN_EGG:
		            		final Fox fox = player.getWorld().spawn(player.getLocation(), Fox.class);
		            		fox.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		// The same roll as the creeper; a pass makes the fox the SNOW type,
		            		// otherwise it keeps the type it spawned with.
		            		if(Math.random() <= Main.getSetting().getDouble("throweable.mob.fox.white-chance"))
		            		{
		            			fox.setFoxType(Fox.Type.SNOW);
		            		}
		            		break;
		            	case GHAST_SPAWN_EGG:
		            		Entity ghast = player.getWorld().spawn(player.getLocation(), Ghast.class);
		            		ghast.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case GLOW_SQUID_SPAWN_EGG:
		            		Entity gsquid = player.getWorld().spawn(player.getLocation(), GlowSquid.class);
		            		gsquid.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case GOAT_SPAWN_EGG:
		            		Entity goat = player.getWorld().spawn(player.getLocation(), Goat.class);
		            		goat.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case GUARDIAN_SPAWN_EGG:
		            		Entity guardian = player.getWorld().spawn(player.getLocation(), Guardian.class);
		            		guardian.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case HOGLIN_SPAWN_EGG:
		            		final Hoglin hoglin = player.getWorld().spawn(player.getLocation(), Hoglin.class);
		            		hoglin.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		// A passing roll makes the hoglin immune to zombification.
		            		if(Math.random() <= Main.getSetting().getDouble("throweable.mob.hoglin.no-convert-chance"))
		            		{
		            			hoglin.setImmuneToZombification(true);
		            		}
		            		break;
		            	case HORSE_SPAWN_EGG:
		            		Entity horse = player.getWorld().spawn(player.getLocation(), Horse.class);
		            		horse.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case HUSK_SPAWN_EGG:
		            		Entity husk = player.getWorld().spawn(player.getLocation(), Husk.class);
		            		husk.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case LLAMA_SPAWN_EGG:
		            		Entity llama = player.getWorld().spawn(player.getLocation(), Llama.class);
		            		llama.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case MAGMA_CUBE_SPAWN_EGG:
		            		Entity mcube = player.getWorld().spawn(player.getLocation(), MagmaCube.class);
		            		mcube.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case MOOSHROOM_SPAWN_EGG:
		            		final MushroomCow mooshroom = player.getWorld().spawn(player.getLocation(), MushroomCow.class);
		            		mooshroom.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		// The config path is matched character for character, moosroom
		            		// included; a passing roll switches the variant to BROWN.
		            		if(Math.random() <= Main.getSetting().getDouble("throweable.mob.moosroom.brown-chance"))
		            		{
		            			mooshroom.setVariant(MushroomCow.Variant.BROWN);
		            		}
		            		break;
		            	case MULE_SPAWN_EGG:
		            		Entity mule = player.getWorld().spawn(player.getLocation(), Mule.class);
		            		mule.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case OCELOT_SPAWN_EGG:
		            		Entity ocelot = player.getWorld().spawn(player.getLocation(), Ocelot.class);
		            		ocelot.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case PANDA_SPAWN_EGG:
		            		Entity panda = player.getWorld().spawn(player.getLocation(), Panda.class);
		            		panda.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case PARROT_SPAWN_EGG:
		            		Entity parrot = player.getWorld().spawn(player.getLocation(), Parrot.class);
		            		parrot.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case PHANTOM_SPAWN_EGG:
		            		Entity phantom = player.getWorld().spawn(player.getLocation(), Phantom.class);
		            		phantom.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case PIG_SPAWN_EGG:
		            		Entity pig = player.getWorld().spawn(player.getLocation(), Pig.class);
		            		pig.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case PIGLIN_SPAWN_EGG:  
		            		final Piglin piglin = player.getWorld().spawn(player.getLocation(), Piglin.class);
		            		piglin.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		if(Math.random() <= Main.getSetting().getDouble("throweable.mob.piglin.no-convert-chance"))
		            		{
		            			piglin.setImmuneToZombification(true);
		            		}
		            		break;
		            	case PIGLIN_BRUTE_SPAWN_EGG:
		            		final PiglinBrute pbrute = player.getWorld().spawn(player.getLocation(), PiglinBrute.class);
		            		pbrute.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		// The brute reads the piglin's no-convert-chance key, so one setting
		            		// drives both mobs.
		            		if(Math.random() <= Main.getSetting().getDouble("throweable.mob.piglin.no-convert-chance"))
		            		{
		            			pbrute.setImmuneToZombification(true);
		            		}
		            		break;
		            	case PILLAGER_SPAWN_EGG:
		            		Entity pillager = player.getWorld().spawn(player.getLocation(), Pillager.class);
		            		pillager.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case POLAR_BEAR_SPAWN_EGG:
		            		Entity pbear = player.getWorld().spawn(player.getLocation(), PolarBear.class);
		            		pbear.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case PUFFERFISH_SPAWN_EGG:
		            		Entity puff = player.getWorld().spawn(player.getLocation(), PufferFish.class);
		            		puff.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case RABBIT_SPAWN_EGG:
		            		final Rabbit rabbit = player.getWorld().spawn(player.getLocation(), Rabbit.class);
		            		rabbit.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		// A passing roll turns the rabbit into THE_KILLER_BUNNY type.
		            		if(Math.random() <= Main.getSetting().getDouble("throweable.mob.rabbit.killer-chance"))
		            		{
		            			rabbit.setRabbitType(Rabbit.Type.THE_KILLER_BUNNY);
		            		}
		            		break;
		            	case RAVAGER_SPAWN_EGG:
		            		Entity ravager = player.getWorld().spawn(player.getLocation(), Ravager.class);
		            		ravager.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SALMON_SPAWN_EGG:
		            		Entity salmon = player.getWorld().spawn(player.getLocation(), Salmon.class);
		            		salmon.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SHEEP_SPAWN_EGG:
		            		final Sheep sheep = player.getWorld().spawn(player.getLocation(), Sheep.class);
		            		sheep.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SHULKER_SPAWN_EGG:
		            		final Shulker shulker = player.getWorld().spawn(player.getLocation(), Shulker.class);
		            		// DyeColor.valueOf needs the exact constant name, such as RED. Any
		            		// other string throws IllegalArgumentException and a null throws
		            		// NullPointerException, by which point the shulker is spawned and the
		            		// item taken. This case sets the colour before the velocity.
		            		shulker.setColor(DyeColor.valueOf(Main.getSetting().getString("throweable.mob.shulker.default-color")));
		            		shulker.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SILVERFISH_SPAWN_EGG:
		            		Entity sfish = player.getWorld().spawn(player.getLocation(), Silverfish.class);
		            		sfish.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SKELETON_SPAWN_EGG:
		            		Entity skeleton = player.getWorld().spawn(player.getLocation(), Skeleton.class);
		            		skeleton.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SKELETON_HORSE_SPAWN_EGG:
		            		Entity shorse = player.getWorld().spawn(player.getLocation(), SkeletonHorse.class);
		            		shorse.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SLIME_SPAWN_EGG:
		            		Entity slime = player.getWorld().spawn(player.getLocation(), Slime.class);
		            		slime.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SPIDER_SPAWN_EGG:
		            		Entity spider = player.getWorld().spawn(player.getLocation(), Spider.class);
		            		spider.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case SQUID_SPAWN_EGG:
		            		Entity squid = player.getWorld().spawn(player.getLocation(), Squid.class);
		            		squid.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case STRAY_SPAWN_EGG:
		            		Entity stray = player.getWorld().spawn(player.getLocation(), Stray.class);
		            		stray.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case STRIDER_SPAWN_EGG:
		            		Entity strider = player.getWorld().spawn(player.getLocation(), Strider.class);
		            		strider.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case TRADER_LLAMA_SPAWN_EGG:
		            		Entity tllama = player.getWorld().spawn(player.getLocation(), TraderLlama.class);
		            		tllama.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case TROPICAL_FISH_SPAWN_EGG:
		            		Entity tfish = player.getWorld().spawn(player.getLocation(), TropicalFish.class);
		            		tfish.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case TURTLE_SPAWN_EGG:
		            		Entity turtle = player.getWorld().spawn(player.getLocation(), Turtle.class);
		            		turtle.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case VEX_SPAWN_EGG:
		            		final Vex vex = player.getWorld().spawn(player.getLocation(), Vex.class);
		            		vex.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case VILLAGER_SPAWN_EGG:
		            		Entity villager = player.getWorld().spawn(player.getLocation(), Villager.class);
		            		villager.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case VINDICATOR_SPAWN_EGG:
		            		final Vindicator vindicator = player.getWorld().spawn(player.getLocation(), Vindicator.class);
		            		vindicator.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		// A passing roll gives the vindicator the custom name Johnny.
		            		if(Math.random() <= Main.getSetting().getDouble("throweable.mob.vindicator.johnny-chance"))
		            		{
		            			vindicator.setCustomName("Johnny");
		            		}
		            		break;
		            	case WANDERING_TRADER_SPAWN_EGG:
		            		Entity trader = player.getWorld().spawn(player.getLocation(), WanderingTrader.class);
		            		trader.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case WITCH_SPAWN_EGG:
		            		Entity witch = player.getWorld().spawn(player.getLocation(), Witch.class);
		            		witch.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case WITHER_SKELETON_SPAWN_EGG:
		            		Entity wskeleton = player.getWorld().spawn(player.getLocation(), WitherSkeleton.class);
		            		wskeleton.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case WOLF_SPAWN_EGG:
		            		Entity wolf = player.getWorld().spawn(player.getLocation(), Wolf.class);
		            		wolf.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case ZOGLIN_SPAWN_EGG:
		            		Entity zoglin = player.getWorld().spawn(player.getLocation(), Zoglin.class);
		            		zoglin.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case ZOMBIE_SPAWN_EGG:
		            		Entity zombie = player.getWorld().spawn(player.getLocation(), Zombie.class);
		            		zombie.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case ZOMBIE_HORSE_SPAWN_EGG:
		            		Entity zhorse = player.getWorld().spawn(player.getLocation(), ZombieHorse.class);
		            		zhorse.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case ZOMBIE_VILLAGER_SPAWN_EGG:
		            		Entity zvillager = player.getWorld().spawn(player.getLocation(), ZombieVillager.class);
		            		zvillager.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
		            	case ZOMBIFIED_PIGLIN_SPAWN_EGG:
		            		// The zombified piglin egg maps to the PigZombie entity class.
		            		Entity zpiglin = player.getWorld().spawn(player.getLocation(), PigZombie.class);
		            		zpiglin.setVelocity(player.getEyeLocation().getDirection().multiply(2));
		            		break;
						default:
							break;
		            }
				}
			}
			
			//Firework not mob...
			if(material == Material.FIREWORK_ROCKET && action == Action.RIGHT_CLICK_AIR && Main.getSetting().getBoolean("throweable.firework.enabled", false))
			{
				// The permission suffix is firework, checked before the inventory is searched.
				if(usePermission(player, "firework"))
				{
					// contains searches the whole inventory, not only the armour slots, so
					// carrying an elytra anywhere makes the handler return without throwing.
					if(player.getInventory().contains(Material.ELYTRA))
					{
						return;
					}
					else
					{
						ItemStack item = player.getInventory().getItemInMainHand();
						ItemMeta meta = item.getItemMeta();
						// The cast relies on a firework rocket's meta being FireworkMeta; passing
						// it to the spawned rocket copies the held rocket's effects and flight
						// power.
						FireworkMeta fmeta = (FireworkMeta) meta;
						
			            
			            // The rocket is spawned at the feet, and the player is then set as its
			            // shooter.
			            Firework fire = player.getWorld().spawn(player.getLocation(), Firework.class);
			            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
			            fire.setShooter(player);
			            fire.setFireworkMeta(fmeta);
			            if(meta == null)
			            {
			            	return;
			            }
			        	else
			        	{
			        		fire.setVelocity(player.getEyeLocation().getDirection().multiply(2));
			            	// Shot-at-angle makes the rocket follow the velocity just set instead
			            	// of rising straight up.
			            	fire.setShotAtAngle(true);
			        	}
					}
				}
			}
		}
	}
	/**
	 * Returns true when the player has throw.<permission> or throw.admin. For "boat" it tests
	 * throw.boat first and then throw.admin, so throw.admin passes every branch. Callers pass only
	 * the bare suffix, and it adds no other check.
	 */
	public static boolean usePermission(Player player, String permission)
	{
		return player.hasPermission("throw." + permission) || player.hasPermission("throw.admin");
	}

}
