/*
 * Builds and runs one square puzzle board. generateLevel reads the level data held statically on
 * Player, lays out an xyLen by xyLen grid of Block cells, scatters each color's panels at random
 * under row, column and spread rules, and hides one star cell. Each frame, update sends touch-ups
 * to the cell under the finger. Correct judges count toward a clear, misses spend stars, and the
 * state moves from Running to Clear_act to Clear, or to Over_act and then Over. render then draws
 * the background and every cell, swapping textures mid-batch for panels. The constructor calls
 * generateLevel, so the grid exists before the first update or render.
 */
package com.dalnenor.game.world;

import android.annotation.SuppressLint;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.GLGraphics;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.ButtonList;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstPanel;
import com.dalnenor.game.item.block.Block;
import com.dalnenor.game.item.msg.StarFragment;
import com.dalnenor.game.item.msg.StarPool;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.screen.GameScreen;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("FloatMath")
public class World {
    /**
     * Running accepts taps. Clear_act and Over_act are one-second holds, timed in stateTime,
     * before the final Clear or Over state.
     */
    public enum State {
        Running, Clear_act, Clear, Over_act, Over
    }

    public State state;
    /**
     * Seconds timer. It is zeroed on every handled tap and on entering Clear_act or Over_act, then
     * grows by deltaTime in the _act states until it passes 1.
     */
    public float stateTime;
    /**
     * Stars left. A star-cell tap adds one, a miss removes one, and reaching 0 triggers game over.
     */
    public int starCnt;
    public String levelStr;
    /**
     * Sum of the level's per-color correctCount values; the board clears when userCcorrectAllCount
     * reaches it.
     */
    public int correctAllCount;
    public int userCcorrectAllCount;
    /**
     * Cells per side. CHECK_VAL rows cover only sides 4 to 8.
     */
    public int xyLen;
    public float wh;
    /**
     * Indexed [row][column], that is [y][x]; a row's world y grows with its index from 1.7.
     */
    public Block block[][];
    public final ButtonList btnList;
    public final StarPool msg;
    final GLGraphics glGraphics;
    final Camera2D cam;
    final SpriteBatcher batcher;
    final Vector2 touchPoint;
    final GameScreen gs;
    /**
     * Smallest bounding-box side a color's panels must span, looked up by row xyLen - 4 and by the
     * color's panel count as column. Counts of 0 to 2 need no spread.
     */
    private static final int CHECK_VAL[][] = {
            {0, 0, 0, 4, 4, 4, 4, 4, 4},
            {0, 0, 0, 4, 4, 4, 5, 5, 5},
            {0, 0, 0, 5, 5, 5, 5, 5, 5},
            {0, 0, 0, 5, 5, 5, 6, 6, 6},
            {0, 0, 0, 6, 6, 6, 7, 7, 7},
    };
    private static final float FRM_SPRITE_ZOOM_MAX = 0.8f;
    /**
     * Cell color codes: 0 is empty and 5 marks the star cell, while panel colors start at 1.
     */
    private static final int STAGE_BLANK = 0;
    private static final int STAGE_STAR = 5;

    /**
     * btnList and msg are built before generateLevel runs, because it calls both.
     */
    public World(GLGraphics glGraphics, SpriteBatcher batcher, GameScreen gs) {
        this.glGraphics = glGraphics;
        this.cam = new Camera2D(glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);
        this.batcher = batcher;
        this.touchPoint = new Vector2();
        this.gs = gs;
        this.btnList = new ButtonList();
        this.msg = new StarPool();
        generateLevel();
    }

    public void generateLevel() {
        msg.update(999);
        state = State.Running;
        stateTime = 1;
        starCnt = Player.starCnt;
        correctAllCount = 0;
        for (int i = 0; i < Player.levelObj.correctCount.length; i++) {
            correctAllCount += Player.levelObj.correctCount[i];
        }
        userCcorrectAllCount = 0;
        // In mode 0 the text shows both one-based indices, so level 2 with sublevel 0 gives "3 <
        // 1"; other modes show only the sublevel.
        if (Player.gameMode == 0) {
            levelStr = String.valueOf(Player.level + 1) + " < " + String.valueOf(Player.sublevel + 1);
        } else {
            levelStr = String.valueOf(Player.sublevel + 1);
        }
        xyLen = Player.levelObj.xYLen;
        // Gap p shrinks as the grid grows, and wh fills the 8-unit width with xyLen cells and
        // xyLen + 1 gaps. xyLen 4 gives p 0.06 and wh 1.925; xyLen 8 gives p 0.02 and wh 0.9775.
        float p = (0.06f - (xyLen - 4) * 0.01f);
        wh = (8 - (xyLen + 1) * p) / xyLen;
        block = new Block[xyLen][xyLen];
        btnList.init();
        for (int j = 0; j < xyLen; j++) {
            for (int i = 0; i < xyLen; i++) {
                // A cell's center lies past i + 1 gaps and i and a half cells, so for xyLen 4,
                // cell 0 sits at x 0.06 + 0.9625 = 1.0225, and rows are offset by 1.7.
                block[j][i] = new Block(btnList, 0 + ((i + 1) * p + (i + 0.5f) * wh), 1.7f + ((j + 1) * p + (j + 0.5f) * wh), wh, wh);
                block[j][i].init(0);
            }
        }

        // Place each color; retry it when its panels line up or span too small an area,
        // and reset the whole board after repeated failures.
        int failCount = 0;
        int count;
        boolean allhit;
        boolean prevSameColor;
        // Colors are 1-based while panelCount is 0-based. The body can step color back, so the
        // header's increment lands again on the same color or on color 1.
        for (int color = 1; color <= Player.levelObj.panelCount.length; color++) {
            if (Player.levelObj.panelCount[color - 1] == 0) continue;
            for (int i = 0; i < Player.levelObj.panelCount[color - 1]; i++) {
                int x, y;
                // Draws random cells until an empty one turns up; this never ends if no empty cell
                // is left.
                do {
                    x = Info.rand.nextInt(xyLen);
                    y = Info.rand.nextInt(xyLen);
                } while (block[y][x].color != STAGE_BLANK);
                block[y][x].color = color;
            }
            allhit = true;
            // Reject when a row holds more than two panels of this color or two of them sit side
            // by side. prevSameColor is true when the previous cell in the row had this color.
            loop1:
            for (int j = 0; j < xyLen; j++) {
                count = 0;
                prevSameColor = false;
                for (int i = 0; i < xyLen; i++) {
                    if (block[j][i].color == color) {
                        count++;
                        if (count > 2 || prevSameColor) {
                            allhit = false;
                            break loop1;
                        }
                        prevSameColor = true;
                    } else {
                        prevSameColor = false;
                    }
                }
            }
            // Columns get the same test, but only when every row passed.
            if (allhit) {
                loop2:
                for (int i = 0; i < xyLen; i++) {
                    count = 0;
                    prevSameColor = false;
                    for (int j = 0; j < xyLen; j++) {
                        if (block[j][i].color == color) {
                            count++;
                            if (count > 2 || prevSameColor) {
                                allhit = false;
                                break loop2;
                            }
                            prevSameColor = true;
                        } else {
                            prevSameColor = false;
                        }
                    }
                }

            }
            // Bounding box of this color's panels, started from impossible extremes so the first
            // panel sets all four bounds. For example, xyLen 5 with 6 panels needs CHECK_VAL[1][6]
            // = 5, so the panels must reach every row and every column.
            if (allhit && Player.levelObj.panelCount[color - 1] > 1) {
                int xi1 = xyLen;
                int xi2 = -1;
                int yi1 = xyLen;
                int yi2 = -1;
                for (int j = 0; j < xyLen; j++) {
                    for (int i = 0; i < xyLen; i++) {
                        if (block[j][i].color == color) {
                            if (xi1 > i) {
                                xi1 = i;
                            }
                            if (xi2 < i) {
                                xi2 = i;
                            }
                            if (yi1 > j) {
                                yi1 = j;
                            }
                            if (yi2 < j) {
                                yi2 = j;
                            }
                        }
                    }
                }
                if (yi2 - yi1 + 1 < CHECK_VAL[xyLen - 4][Player.levelObj.panelCount[color - 1]] || xi2 - xi1 + 1 < CHECK_VAL[xyLen - 4][Player.levelObj.panelCount[color - 1]]) allhit = false;
            }

            if (!allhit) {
                // failCount counts failures across all colors and is not reset on success. The
                // tenth failure wraps it to 0, which wipes every color from the board and restarts
                // at color 1.
                if (failCount > 8) {
                    failCount = 0;
                } else {
                    failCount++;
                }
                for (int j = 0; j < xyLen; j++) {
                    for (int i = 0; i < xyLen; i++) {
                        if (block[j][i].color == color || failCount == 0) {
                            block[j][i].color = STAGE_BLANK;
                        }
                    }
                }
                // color-- makes the loop's increment retry the same color; color = 0 restarts from
                // color 1 on the wiped board.
                if (failCount == 0) color = 0; else color--;
            }

        }
        // Once all colors are placed, one remaining empty cell becomes the star.
        int x, y;
        do {
            y = Info.rand.nextInt(xyLen);
            x = Info.rand.nextInt(xyLen);
        } while (block[y][x].color != STAGE_BLANK);
        block[y][x].color = STAGE_STAR;
    }

    /**
     * Only the current state's handler runs. The clear and game-over checks run only in Running,
     * and game over is checked second, so it overrides a clear reached in the same frame. Block
     * animations update in every state.
     */
    public void update(float deltaTime, List<Input.TouchEvent> touchEvents) {
        if (state == State.Running) {
            updateEvent(deltaTime, touchEvents);
        } else if (state == State.Clear_act) {
            updateClearAct(deltaTime);
        } else if (state == State.Over_act) {
            updateGameOverAct(deltaTime);
        }

        if (state == State.Running) {
            checkClear();
            checkGameOver();
        }

        updateBlock(deltaTime);
    }


    /**
     * Refreshed every frame, so cells in any state other than Off ignore taps.
     */
    private void updateEvent(float deltaTime, List<Input.TouchEvent> touchEvents) {
        for (int j = 0; j < xyLen; j++) {
            for (int i = 0; i < xyLen; i++) {
                block[j][i].setEnabled(block[j][i].state == Block.State.Off);
            }
        }

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            // Converts screen coordinates into world units in place, before any hit test.
            cam.touchToWorld(touchPoint);
            // Drag events only track the pointer in btnList; blocks are resolved on touch-up.
            if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                btnList.putPointer(event.pointer, touchPoint);
            } else if (event.type == Input.TouchEvent.TOUCH_UP) {
                btnList.removePointer(event.pointer);
                // Each touch-up handles only the first enabled cell whose boundsBig holds the
                // point. Event types other than drag and up are not handled here.
                loop1:
                for (int j = 0; j < xyLen; j++) {
                    for (int k = 0; k < xyLen; k++) {
                        if (block[j][k].isEnabled && OverlapTester.pointInRectangle(block[j][k].boundsBig, touchPoint)) {
                            block[j][k].setUp();

                            if (block[j][k].color == STAGE_STAR) {
                                AstAudio.playSound(AstAudio.hartSound);
                                block[j][k].state = Block.State.Ok;
                                starCnt++;
                                // The starTime slot follows the new starCnt, except at 4: going
                                // from 2 to 3 stars marks slot 2, and going from 3 to 4 also marks
                                // slot 2.
                                gs.starTime[starCnt - 1 - (starCnt == 4 ? 1 : 0)] = 0.3f;
                                stateTime = 0;
                            } else if (block[j][k].judge()) {
                                AstAudio.playSound(AstAudio.okSound);
                                userCcorrectAllCount++;
                                stateTime = 0;
                            } else {
                                AstAudio.playSound(AstAudio.missSound);
                                stateTime = 0;
                                // A miss bursts five fragments from an x that follows starCnt with
                                // the same shift at 4 stars, before one star is taken.
                                int num = 5;
                                for (int l = 0; l < num; l++) {
                                    StarFragment sf = msg.newObject();
                                    sf.init2(l, starCnt + 5.35f - 1 - (starCnt == 4 ? 1 : 0), 12.955f, 0.42749998f, 0.9f);
                                }
                                starCnt--;
                                // At zero the rest of this frame's events are dropped, and
                                // checkGameOver in update then starts the game over.
                                if (starCnt <= 0) {
                                    starCnt = 0;
                                    AstAudio.playSound(AstAudio.whistleSound);
                                    return;
                                }
                            }
                            break loop1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds Clear_act until more than one second of deltaTime has built up, then switches to Clear
     * and selects the clear music.
     */
    private void updateClearAct(float deltaTime) {
        stateTime += deltaTime;
        if (stateTime > 1) {
            state = State.Clear;
            AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_CLEAR2, false);
        }
    }

    /**
     * Same one-second hold as updateClearAct, ending in Over with a different music file.
     */
    private void updateGameOverAct(float deltaTime) {
        stateTime += deltaTime;
        if (stateTime > 1) {
            state = State.Over;
            AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_CLEAR, false);
        }
    }

    private void updateBlock(float deltaTime) {
        for (int j = 0; j < xyLen; j++) {
            for (int i = 0; i < xyLen; i++) {
                block[j][i].update(deltaTime);
            }
        }
    }

    /**
     * Fires when correct taps equal the level total, so a level whose counts sum to 0 clears on
     * the first Running update.
     */
    private void checkClear() {
        if (correctAllCount == userCcorrectAllCount) {
            state = State.Clear_act;
            stateTime = 0;
            btnList.pointerClear();
            AstAudio.pauseMusic();
        }
    }

    /**
     * Public, so game over can be forced from outside. The guard keeps a repeat call from
     * restarting the Over_act hold, but a call during Clear_act or Clear still switches to
     * Over_act.
     */
    public void gameOver() {
        if (state == State.Over_act || state == State.Over) {
            return;
        }
        state = State.Over_act;
        stateTime = 0;
        btnList.pointerClear();
        AstAudio.pauseMusic();
    }

    private void checkGameOver() {
        if (starCnt <= 0) {
            gameOver();
        }
    }

    public void render(GameScreen.State gameState) {
        cam.setViewportAndMatrices();

        GL10 gl = glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        // With GL_ONE as the source factor, sprite colors are blended as premultiplied alpha.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(AstCmn.cmn_Tx);
        // Four background strips, each 8 units wide and centered at x 4, stack without gaps from y
        // 0 up to y 13.6.
        batcher.drawSprite(4, 13, 8, 1.2f, AstCmn.bg04_Rg);
        batcher.drawSprite(4, 11.25f, 8, 2.3f, AstCmn.bg02_Rg);
        batcher.drawSprite(4, 5.7f, 8, 8.8f, AstCmn.bg03_Rg);
        batcher.drawSprite(4, 0.65f, 8, 1.3f, AstCmn.bg04_Rg);
        // Blocks and renderOthers draw inside the cmn_Tx batch; renderLang runs after that batch
        // ends, while blending is still on.
        renderBlock(gameState);
        renderOthers(gameState);
        batcher.endBatch();

        renderLang(gameState);
        gl.glDisable(GL10.GL_BLEND);
    }

    /**
     * A panel needs the panel texture, so the batch is ended, the panel is drawn alone, and a
     * cmn_Tx batch is begun again. That keeps later sprites and render's endBatch on the texture
     * they expect.
     */
    private void renderBlock(GameScreen.State gameState) {
        for (int j = 0; j < xyLen; j++) {
            for (int i = 0; i < xyLen; i++) {
                switch (block[j][i].state) {
                    case Off:
                        block[j][i].outZoom = 1;

                        if (gameState == GameScreen.State.Ready) {
                            // During Ready the fade follows gs.waitTime: 3 gives alpha 1 and 0.5
                            // gives 0. Afterwards a touched cell dims to 0.75.
                            block[j][i].a = (gs.waitTime - 0.5f) / 2.5f;
                        } else {
                            block[j][i].a = block[j][i].isTouch() ? 0.75f : 1;
                        }
                        batcher.drawSpriteObj(block[j][i], 1, AstCmn.blank_panel_Rg);
                        // On game over, Off cells reveal what was missed, each under a blinking
                        // miss mark: the star, and panels whose color the player found fewer times
                        // than correctCount requires.
                        if (block[j][i].color > 0 && (state == State.Over_act || state == State.Over)) {
                            if (block[j][i].color == STAGE_STAR) {
                                block[j][i].a = Math2.getAlpha(0, 1, 0.5f, 0.5f, gs.stateTime);
                                batcher.drawSpriteObj(block[j][i], 1, AstCmn.btn_miss_Rg);
                                block[j][i].a = 1;
                                batcher.drawSpriteObj(block[j][i], 0.5625f, 1, 1, 1, AstCmn.star_Rg);
                            } else if (Player.levelObj.correctCount[block[j][i].color - 1] > Player.userCorrectCount[block[j][i].color - 1]) {
                                block[j][i].a = Math2.getAlpha(0, 1, 0.5f, 0.5f, gs.stateTime);
                                batcher.drawSpriteObj(block[j][i], 1, AstCmn.btn_miss_Rg);
                                // Panel scale comes from panel_odds for the level's CharNo and is
                                // set before the 0.75-scale draw.
                                block[j][i].outZoom = AstCmn.panel_odds[Player.levelObj.CharNo];
                                block[j][i].a = 1;
                                batcher.endBatch();
                                batcher.beginBatch(AstPanel.panel_Tx);
                                batcher.drawSpriteObj(block[j][i], 0.75f, AstPanel.panel_Rg[block[j][i].color - 1]);
                                batcher.endBatch();
                                batcher.beginBatch(AstCmn.cmn_Tx);
                            }
                        }
                        break;
                    case Flash:
                    case Ok:
                    case Miss:
                        block[j][i].outZoom = 1;
                        block[j][i].a = 1;
                        batcher.drawSpriteObj(block[j][i], 1, AstCmn.blank_panel_Rg);
                        // A star cell shows star_plus when Ok, star_blank when Miss and star
                        // otherwise; the break skips the incorrect mark below.
                        if (block[j][i].color == STAGE_STAR) {
                            if (block[j][i].state == Block.State.Ok) {
                                batcher.drawSpriteObj(block[j][i], 0.75f, 1, 1, 1, AstCmn.star_plus_Rg);
                            } else if (block[j][i].state == Block.State.Miss) {
                                batcher.drawSpriteObj(block[j][i], 0.75f, 1, 1, 1, AstCmn.star_blank_Rg);
                            } else {
                                batcher.drawSpriteObj(block[j][i], 0.75f, 1, 1, 1, AstCmn.star_Rg);
                            }
                            break;
                        } else if (block[j][i].color > 0) {
                            block[j][i].outZoom = AstCmn.panel_odds[Player.levelObj.CharNo];
                            batcher.endBatch();
                            batcher.beginBatch(AstPanel.panel_Tx);
                            batcher.drawSpriteObj(block[j][i], 1, AstPanel.panel_Rg[block[j][i].color - 1]);
                            batcher.endBatch();
                            batcher.beginBatch(AstCmn.cmn_Tx);
                        }
                        // Missed cells, panel or blank, get the incorrect mark drawn over them at
                        // 0.8 scale.
                        if (block[j][i].state == Block.State.Miss) {
                            block[j][i].outZoom = FRM_SPRITE_ZOOM_MAX;
                            batcher.drawSpriteObj(block[j][i], 1, AstCmn.incorrect_Rg);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Called after the main batch ends, so anything drawn here needs its own batch.
     */
    private void renderLang(GameScreen.State gameState) {
    }

    /**
     * Runs inside the cmn_Tx batch, between the blocks and render's endBatch.
     */
    private void renderOthers(GameScreen.State gameState) {
    }
}
