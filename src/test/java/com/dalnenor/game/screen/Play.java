package com.dalnenor.game.screen;

import com.dalnenor.game.item.block.Block;
import com.dalnenor.game.main.Player;
import com.dalnenor.host.GLThreadStandIn;

/** Plays the current GameScreen to its end as a player would: taps targets (clear) or blanks (game over). */
public final class Play {

	public static GameScreen.State toEnd(final GLThreadStandIn host, final boolean clear) {
		final GameScreen gs = (GameScreen) host.screen();
		for (int i = 0; i < 500 && gs.state != GameScreen.State.Running; i++) host.frame();
		for (final Block[] row : gs.world.block) {
			for (final Block b : row) {
				final int c = b.color;
				final boolean target = c >= 1 && c <= 4 && Player.userCcorrectCount[c - 1] < Player.levelObj.correctCount[c - 1];
				if (gs.state == GameScreen.State.Running && (clear ? target : c == 0)) host.tap(b.position.x, b.position.y);
			}
		}
		for (int i = 0; i < 200 && gs.state == GameScreen.State.Running; i++) host.frame();
		return gs.state;
	}
}
