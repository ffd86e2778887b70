/*
 * Fires events straight at the plug-in's listeners through the plugin manager, then checks how
 * they treat Steve once transformed and Alex, who stays ordinary. The call helper returns the
 * event itself, so a test can read its cancelled flag or player after every handler has run.
 */
package at.talnetix.superman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class EventsTest extends PluginTest {
	
	private Player alex;
	
	private <T> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}
	
	private void supermen() {
		alex = server.join("Alex");
		cmd(steve, "superman");
	}
	
	@Test
	public void sunStrengthFollowsTheTime() {
		// Each time is set before a tick, and the tick first adds 1. So strengths 16, 5 and 1
		// belong to times 6001, 13001 and 20001.
		int[][] strengths = {{6000, 16}, {13000, 5}, {20000, 1}};
		for (int[] s : strengths) {
			server.world.time = s[0];
			ticks(1);
			assertEquals(s[1], Main.force, 0);
		}
		// With nobody transformed, info's last line is the strength from the last step, 1.0.
		assertTrue(cmd(steve, "superman info").equals("§7» §a1.0"));
	}
	
	@Test
	public void emeraldWeakensAndHittingWithItPoisons() {
		supermen();
		server.world.getBlockAt(5, 69, -5).setType(Material.EMERALD_BLOCK);
		ticks(1);
		// An emerald block near Steve adds four effects and removes flight and damage immunity.
		// Heat is then refused, so no stands appear.
		assertEquals(4, steve.effects.size());
		assertFalse(steve.allowFlight || call(new EntityDamageEvent(steve)).cancelled);
		cmd(steve, "superman heat");
		assertTrue(stands().isEmpty());
		server.world.getBlockAt(5, 69, -5).setType(Material.AIR);
		ticks(1);
		assertTrue(steve.allowFlight);
		// An emerald held by Alex also weakens Steve. Hitting him with it lifts him by 0.7 and
		// poisons him.
		alex.itemInHand = new ItemStack(Material.EMERALD);
		ticks(1);
		assertFalse(steve.allowFlight);
		call(new EntityDamageByEntityEvent(alex, steve));
		assertTrue(steve.velocity.y == 0.7 && steve.effects.get(steve.effects.size() - 1).type == PotionEffectType.POISON);
	}
	
	@Test
	public void supermenAreImmune() {
		supermen();
		for (Player p : new Player[] {steve, alex}) {
			// Only Steve's damage, hunger and game mode events are cancelled.
			assertEquals(p == steve, call(new EntityDamageEvent(p)).cancelled);
			assertEquals(p == steve, call(new FoodLevelChangeEvent(p)).cancelled);
			assertEquals(p == steve, call(new PlayerGameModeChangeEvent(p, GameMode.SURVIVAL)).cancelled);
		}
	}
	
	@Test
	public void punchThrowsAlongTheLookWithTheSun() {
		supermen();
		ticks(1);
		call(new EntityDamageByEntityEvent(steve, alex));
		// Dropping minus signs ignores direction, including a -0.0. At strength 10 the punch gives
		// 11 up and 13 along z.
		assertEquals("0.0,11.0,13.0", alex.velocity.toString().replace("-", ""));
	}
	
	@Test
	public void sprintSneakAndHotbarMoveSupermen() {
		supermen();
		steve.flying = true;
		// While flying, sprint sets y to 5, sneak sets it to -5 and slot 3 gives fly speed 0.4. On
		// foot, sprint sets y to 0.1 and slot 3 gives walk speed 0.5.
		assertEquals(5, call(new PlayerToggleSprintEvent(steve, true)).getPlayer().velocity.y, 0);
		assertEquals("0.0,-5.0,0.0", call(new PlayerToggleSneakEvent(steve, true)).getPlayer().velocity.toString());
		call(new PlayerItemHeldEvent(steve, 0, 3));
		assertEquals(0.4f, steve.flySpeed, 0);
		steve.flying = false;
		call(new PlayerToggleSprintEvent(steve, true));
		call(new PlayerItemHeldEvent(steve, 3, 3));
		assertTrue(steve.velocity.y == 0.1 && steve.walkSpeed == 0.5f);
	}
	
	@Test
	public void thrownEntityIsCarriedUntilItIsHit() {
		supermen();
		// After a right-click, Alex follows 3 above and 1 ahead of Steve in z. A hit lets him go,
		// so he stays at x 10.
		call(new PlayerInteractAtEntityEvent(steve, alex));
		steve.location.x = 10;
		ticks(1);
		assertTrue(alex.location.x == 10 && alex.location.y == 67 && alex.location.z == 1.5);
		call(new EntityDamageByEntityEvent(steve, alex));
		steve.location.x = 20;
		ticks(1);
		assertEquals(10, alex.location.x, 0);
	}
	
	@Test
	public void quitAndDisableTurnSupermenBack() {
		supermen();
		cmd(alex, "superman");
		cmd(steve, "superman heat");
		cmd(alex, "superman heat");
		// Alex quits with his beam on, so only Steve's 19 stands remain. Disabling then clears
		// Steve, the static map and the stands.
		call(new PlayerQuitEvent(alex));
		assertEquals(19, stands().size());
		assertFalse(alex.allowFlight);
		assertTrue(last(alex).contains("nicht mehr Superman"));
		server.disablePlugin(plugin);
		assertTrue(!steve.allowFlight && Main.superman.isEmpty() && stands().isEmpty());
	}
}
