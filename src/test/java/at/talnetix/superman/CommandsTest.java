/*
 * Types superman commands as players or the console through the Server class, then checks replies,
 * player fields, armour, armour stands and blocks. Every test starts with PluginTest's fresh
 * server and default config. Effects of beams and snowballs show only after ticks() runs the tasks
 * and moves the projectiles.
 */
package at.talnetix.superman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class CommandsTest extends PluginTest {
	
	@Test
	public void supermanTransformsUpToTheLimitAndTurnsBack() {
		assertEquals("§7[§bSuperman§7]§r §aDu bist nun Superman!", cmd(steve, "superman"));
		assertTrue(steve.allowFlight && steve.health == 20 && steve.foodLevel == 20);
		assertEquals("SupermanKalEl", ((SkullMeta) steve.inventory.helmet.getItemMeta()).owner);
		for (ItemStack armor : new ItemStack[] {steve.inventory.chestplate, steve.inventory.leggings, steve.inventory.boots}) {
			assertEquals(Color.BLUE, ((LeatherArmorMeta) armor.getItemMeta()).color);
		}
		// With the default limit of 2, Steve and Alex fill both places, so Herobrine is refused.
		cmd(server.join("Alex"), "superman");
		assertTrue(cmd(server.join("Herobrine"), "superman").contains("Du konntest dich nicht zu Superman verwandeln!"));
		assertTrue(cmd(steve, "superman").contains("Du bist nun nicht mehr Superman!"));
		assertFalse(steve.allowFlight);
		// Turning back must set flySpeed to 0.2, not to the Player class's starting value of 0.1.
		assertTrue(steve.flySpeed == 0.2f && steve.walkSpeed == 0.2f);
		assertNull(steve.inventory.helmet);
		// This edits the loaded config map directly. With the costume off, a transform and turn
		// back must leave the stone boots on.
		plugin.getConfig().values.put("supermanCostume", false);
		steve.inventory.boots = new ItemStack(Material.STONE);
		cmd(steve, "superman");
		cmd(steve, "superman");
		assertTrue(steve.inventory.boots != null);
	}
	
	@Test
	public void infoShowsCountStrengthAndNamesToPermittedPlayers() {
		cmd(steve, "superman");
		ticks(1);
		cmd(steve, "superman info");
		// After one tick the time is 1. The lines from index 3 show 1 of 2 places, a strength of
		// 10.0 and Steve's name.
		assertEquals("[§7» §a§a1§7/§c2, §eAktuelle Sonnenstärke§7:, §7» §a10.0, §eSpieler, die sich aktuell zu Superman verwandelt haben§7:, §7» §aSteve]",
				steve.messages.subList(3, 8).toString());
		cmd(server.join("Alex"), "superman");
		cmd(steve, "superman info");
		// At the limit, the count's colour code changes from §a to §c.
		assertTrue(steve.messages.contains("§7» §a§c2§7/§c2"));
		Player guest = server.join("Guest");
		// The Player class grants permissions only to operators.
		guest.op = false;
		assertTrue(cmd(guest, "superman info").contains("Du hast kein Recht!"));
	}
	
	@Test
	public void heatVisionBurnsPastTheSixthPointAndTurnsOff() {
		Block near = server.world.getBlockAt(0, 64, 3);
		Block far = server.world.getBlockAt(0, 64, 10);
		near.setType(Material.STONE);
		far.setType(Material.STONE);
		cmd(steve, "superman");
		cmd(steve, "superman heat");
		// The last stand sits at z 19.5, which is Steve's 0.5 plus 19, so the beam runs along z
		// through both stones.
		assertEquals(19, stands().size());
		ArmorStand last = stands().get(18);
		assertTrue(last.marker && !last.visible && last.getCustomName().equals("heatvision.Steve.19"));
		assertEquals(19.5, last.location.z, 1e-9);
		ticks(1);
		// After one tick the stone at z 3 stays, while the one at z 10 burns.
		assertEquals(Material.STONE, near.getType());
		assertEquals(Material.FIRE, far.getType());
		cmd(steve, "superman heat");
		assertTrue(stands().isEmpty());
	}
	
	@Test
	public void ultraHeatVisionExplodesAtItsLevel() {
		cmd(steve, "superman");
		assertTrue(cmd(steve, "superman chvm").contains("Ultra-Heatvision wurde aktiviert!"));
		// Three level calls give 2, then an unchecked value, then 1. With ultra mode on, the stone
		// at z 10 becomes air instead of fire.
		assertTrue(cmd(steve, "superman chvl").endsWith("Level§7: §e2"));
		cmd(steve, "superman chvl");
		assertTrue(cmd(steve, "superman chvl").endsWith("Level§7: §e1"));
		Block stone = server.world.getBlockAt(0, 64, 10);
		stone.setType(Material.STONE);
		cmd(steve, "superman heat");
		ticks(1);
		assertEquals(Material.AIR, stone.getType());
		assertTrue(cmd(steve, "superman chvm").contains("Ultra-Heatvision wurde deaktiviert!"));
	}
	
	@Test
	public void iceFreezesAboutHalfTheBlocksAroundTheHitAndThrowsOthersUp() {
		Player alex = server.join("Alex");
		alex.location.z = 4.5;
		for (int x = -4; x <= 4; x++) {
			for (int y = 62; y <= 66; y++) {
				server.world.getBlockAt(x, y, 7).setType(Material.STONE);
			}
		}
		// The snowball leaves from z 4.5 at one block per tick and enters the 45-stone wall at z
		// 7.5 on the third tick. It does not lift Alex, who is no superman.
		alex.launchProjectile(Snowball.class);
		ticks(3);
		assertEquals(0, alex.velocity.y, 0);
		cmd(steve, "superman");
		cmd(steve, "superman ice");
		Entity snowball = server.world.getEntities().get(2);
		assertTrue(snowball instanceof Snowball && snowball.velocity.z == 1);
		ticks(800);
		int ice = 0, stone = 0;
		for (Block b : server.world.blocks.values()) {
			ice += b.getType() == Material.ICE ? 1 : 0;
			stone += b.getType() == Material.STONE ? 1 : 0;
		}
		// No wall block is lost or added: all 45 end as ice or stone, with ice between 9 and 36.
		assertEquals(45, ice + stone);
		assertTrue(ice > 8 && ice < 37);
		assertEquals(1.0, alex.velocity.y, 0);
		assertFalse(server.world.entities.contains(snowball));
	}
	
	@Test
	public void consoleGetsNameVersionAndAuthor() {
		List<String> console = new ArrayList<String>();
		server.dispatchCommand(console::add, "superman");
		assertEquals("[§7[§bSuperman§7]§r§aSuperman v.1.0 by talnetix]", console.toString());
	}
	
	/**
	 * Alex's yaw of 90 must not bend Steve's beam, so every stand keeps x 0.5.
	 */
	@Test
	public void eachBeamFollowsItsOwnSupermansLook() {
		Player alex = server.join("Alex");
		alex.location.yaw = 90;
		cmd(steve, "superman");
		cmd(alex, "superman");
		cmd(steve, "superman heat");
		ticks(1);
		for (ArmorStand a : stands()) {
			assertEquals(0.5, a.location.x, 1e-9);
		}
	}
}
