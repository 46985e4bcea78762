/*
 * Runs one round of a grid puzzle on screen. The round goes through the states Ready (a
 * three-second countdown), Flash (every block is shown for the level's flash time), Running (the
 * world takes touches until it reports Clear or Over), and then a Clear or Over panel with replay,
 * quit and next buttons. update() clamps the frame time, advances the shared timers and dispatches
 * on state. present() draws the world, then the HUD and the panel for the current state. Replay
 * and next reset Player, call Init() and regenerate the world in place. Quit hands off to another
 * screen through backScreen().
 */
package com.dalnenor.game.screen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString.Align;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input.KeyEvent;
import com.dalnenor.fw.io.input.Input.TouchEvent;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.util.FPSCounter;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.assets.AstPanel;
import com.dalnenor.game.item.block.Block;
import com.dalnenor.game.item.msg.StarFragment;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.world.World;
import com.dalnenor.pj017.R;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("FloatMath")
public class GameScreen extends AbstractScreen {
    /**
     * Ready, Flash and Running run in that order through update(); Clear and Over are the end
     * states and leave only through replay, next or quit.
     */
    public static enum State {
        Ready, Flash, Running, Clear, Over
    }

    protected State state;
    Vector2 touchPoint;

    Button replayButton, quitButton, nextButton;
    /**
     * Number of countdown sounds already played in Ready, from 0 to 3; Init() resets it.
     */
    int count;

    /**
     * Seconds spent in the current state. Each state change sets it back to 0, and the present
     * methods use it to time their fades.
     */
    public float waitTime;
    /**
     * Per-star timers that count down toward 0 each frame. starTime drives the HUD stars;
     * starTime2 staggers the pop-in of the stars on the Clear panel.
     */
    public float[] starTime, starTime2;

    World world;

    /**
     * Drawn over the third HUD star when world.starCnt is 4.
     */
    String two = "2";

    /**
     * Repeating clock for the pointer animation in present(); it stays in the range 0 to 4.
     */
    public float stateTime;

    FPSCounter fpsCounter;

    public GameScreen() {
        super();

        // Init() reads only Player and AstLang, so it can run before the camera and world exist.
        Init();

        guiCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);

        replayButton = new Button(btnList, 5.95f, 5.7f, 3.7f, 1.0f);
        quitButton = new Button(btnList, 2.05f, 5.7f, 3.7f, 1.0f);
        nextButton = new Button(btnList, 4.0f, 4.5f, 3.7f, 1.0f);

        touchPoint = new Vector2();
        batcher = new SpriteBatcher(Info.glGraphics, 1000);
        fpsCounter = new FPSCounter();

        world = new World(Info.glGraphics, batcher, this);
    }

    /**
     * Puts the screen back at the start of a round. It is called from the constructor and again on
     * replay or next, after Player has been reinitialised. Player.init must come first, because
     * the seconds caption below is built from Player.levelObj.flashTime.
     */
    public void Init() {
        state = State.Ready;

        stateTime = 0;

        waitTime = 0;

        starTime = new float[] { 0, 0, 0 };
        // Staggered start values, so the three Clear-panel stars come in 0.1 s apart.
        starTime2 = new float[] { 0.3f, 0.4f, 0.5f };

        count = 0;

        // Drops the previous caption before adding the new one, so repeated Init() calls do not
        // pile entries into the AstLang list.
        AstLang.removeList(AstLang.lang_sec_Ts);
        AstLang.lang_sec_Ts = AstLang.addList(AstLang.getString(R.string.lang_sec, new String[] {
                String.valueOf(Player.levelObj.flashTime)
        }), 35);

        // The caption width is kept so presentReady can place the eye icon to the left of the
        // centred text.
        AstLang.width_sec = AstLang.lang_sec_Ts.getWidth(4.0f, 1.0f);
    }

    @Override
    public void update(float deltaTime) {
        // Caps the step at 0.1 s, so a long stall does not skip the countdown or the flash phase
        // in one frame.
        if (deltaTime > 0.1f) {
            deltaTime = 0.1f;
        }

        // stateTime wraps around every 4 seconds
        if (stateTime + deltaTime > 4.0f) {
            // Example: stateTime 3.95 plus a step of 0.1 gives 0.05 instead of 4.05.
            stateTime += deltaTime - 4;
        } else {
            stateTime += deltaTime;
        }

        for (int i = 0; i < 3; i++) {
            // Each timer is decremented and clamped at 0, so it never goes negative.
            starTime[i] = starTime[i] - deltaTime < 0 ? 0 : starTime[i] - deltaTime;
        }

        List<TouchEvent> touchEvents = Info.activity.
                getInput().getTouchEvents();
        List<KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

        switch (state) {
            case Ready:
                updateReady(touchEvents, keyEvents, deltaTime);
                break;
            case Flash:
                updateFlash(touchEvents, keyEvents, deltaTime);
                break;
            case Running:
                updateRunning(touchEvents, keyEvents, deltaTime);
                break;
            case Clear:
                updateClear(touchEvents, keyEvents, deltaTime);
                break;
            case Over:
                updateOver(touchEvents, keyEvents, deltaTime);
                break;
        }

        // Messages and the world's button list are updated in every state, including after a state
        // handler has changed the state this frame.
        world.msg.update(deltaTime);

        world.btnList.update_After(deltaTime);
    }

    /**
     * The buttons stay disabled until the round ends, so the hidden panel cannot be pressed.
     */
    private void updateReady(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {
        replayButton.setEnabled(false);
        quitButton.setEnabled(false);
        nextButton.setEnabled(false);

        waitTime += deltaTime;

        // Plays one tick per second. At waitTime > 0 count becomes 1, at > 1 it becomes 2, at > 2
        // it becomes 3, and then count < 3 stops further ticks.
        if (waitTime > count && count < 3) {
            AstAudio.playSound(AstAudio.countdownSound);
            count++;
        }
        // After three seconds every block in the xyLen by xyLen grid is put into Flash at once,
        // and the game music starts.
        if (waitTime > 3) {
            state = State.Flash;
            waitTime = 0;

            AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_GAME, true);

            for (int i = 0; i < world.xyLen; i++) {
                for (int j = 0; j < world.xyLen; j++) {
                    world.block[i][j].state = Block.State.Flash;
                }
            }
        }
    }

    private void updateFlash(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {
        replayButton.setEnabled(false);
        quitButton.setEnabled(false);
        nextButton.setEnabled(false);

        waitTime += deltaTime;

        // Flash lasts exactly Player.levelObj.flashTime seconds, the same value shown in the Ready
        // caption.
        if (waitTime > Player.levelObj.flashTime) {
            state = State.Running;
            waitTime = 0;
        }
    }

    private void updateRunning(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {
        replayButton.setEnabled(false);
        quitButton.setEnabled(false);
        nextButton.setEnabled(false);
        // Keeps waitTime inside 0 to 1 by subtracting one second when it would pass 1. Example:
        // 0.95 plus 0.1 gives 0.05.
        waitTime += waitTime + deltaTime > 1 ? deltaTime - 1 : deltaTime;

        int len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);

            // 端末の「戻るボタン」を利用する場合
            if (event.type == KeyEvent.KEY_UP) {
                // The quit dialog is not offered while the world is in Over_act.
                if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    // While the world is in Over_act the back key is ignored and play goes on.
                    if (world.state != World.State.Over_act) {
                        AstAudio.playSound(AstAudio.clickSound);

                        // The dialog must be built on the UI thread, so it is posted through
                        // Info.handler rather than shown from the game loop.
                        Info.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 「はい」を押した時のイベントを作成
                                DialogInterface.OnClickListener listener_yes =
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                AstAudio.playSound(AstAudio.clickSound);

                                                // The dialog answers on the UI thread; holding the
                                                // screen's lock, as frame does, it acts between
                                                // frames. The game may have reached Clear or Over
                                                // meanwhile, or an earlier dialog may have quit
                                                // already. Quitting then would submit results a
                                                // second time.
                                                synchronized (GameScreen.this) {
                                                    if (state == State.Running && next == null) {
                                                        AstAudio.pauseMusic();

                                                        submitGoogleGameServices();
                                                        backScreen(false);
                                                    }
                                                }
                                            }
                                        };
                                // 「いいえ」を押した時のイベントを作成
                                DialogInterface.OnClickListener listener_no =
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                AstAudio.playSound(AstAudio.clickSound);
                                            }
                                        };
                                // ダイアログボックスの作成
                                AlertDialog.Builder dlg = new AlertDialog.Builder(Info.activity);
                                dlg.setPositiveButton(Info.resources.getString(R.string.msg_yes),
                                        listener_yes);
                                dlg.setNegativeButton(Info.resources.getString(R.string.msg_no),
                                        listener_no);
                                dlg.setMessage(Info.resources.getString(R.string.msg_quit));
                                dlg.show();
                            }
                        });
                        // Returning here skips world.update for this frame, so the world does not
                        // advance on the frame the dialog is requested.
                        return;
                    }
                }
            }
        }

        world.update(deltaTime, touchEvents);

        // world.starCnt can reach 4 (see the "2" overlay in present), but Player.starCnt is capped
        // at 3.
        if (world.starCnt != Player.starCnt) {
            Player.starCnt = world.starCnt;
            Player.starCnt = Player.starCnt <= 3 ? Player.starCnt : 3;
        }

        // Each end-of-round branch runs once, on the frame the world changes state. After that
        // this screen is in Clear or Over and updateRunning is no longer called, so results are
        // submitted once per round.
        if (world.state == World.State.Clear) {
            state = State.Clear;

            // Game mode 0 unlocks progress with the star count. Any other mode instead adds one to
            // the challenge round count and adds the stars to the challenge score.
            if (Player.gameMode == 0) {
                Settings.unlock(Player.level, Player.sublevel, Player.starCnt);
            } else {
                Settings.playChallengeLevel++;
                Settings.challengeScore += Player.starCnt;
            }

            submitGoogleGameServices();

            waitTime = 0;
        } else if (world.state == World.State.Over) {
            state = State.Over;

            submitGoogleGameServices();

            waitTime = 0;
        }
    }

    /**
     * The Clear panel. Replay is offered only in mode 0. Next is offered while another sublevel
     * exists, or always in challenge mode.
     */
    private void updateClear(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {
        replayButton.setEnabled(Player.gameMode == 0 ? true : false);
        quitButton.setEnabled(true);
        nextButton.setEnabled(Player.sublevel + 1 < Settings.SUB_LEVEL_CNT || Player.gameMode == 1 ? true : false);

        waitTime += deltaTime;

        // Same clamped countdown as starTime, used by presentClear to pop each earned star in.
        for (int i = 0; i < 3; i++) {
            starTime2[i] = starTime2[i] - deltaTime < 0 ? 0 : starTime2[i] - deltaTime;
        }

        boolean isBack = false;

        // タッチイベント取得
        int len = touchEvents.size();
        // Only TOUCH_UP triggers a button. Its point is first converted by guiCam to the same
        // world units as the button bounds.
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            int type = event.type;
            // Drag events keep the pointer on btnList for press feedback. Touch-up releases it,
            // and only then is a button acted on.
            if (type == TouchEvent.TOUCH_DRAGGED) {
                btnList.putPointer(event.pointer, touchPoint);
            } else if (type == TouchEvent.TOUCH_UP) {
                btnList.removePointer(event.pointer);

                // Replay and next check isEnabled because they may be disabled here. Quit is
                // always enabled in this state and has no such check.
                if (replayButton.isEnabled && OverlapTester.pointInRectangle(replayButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    replayButton.setUp();

                    // Replay and next both count toward the rating prompt and show an
                    // interstitial. Quit counts through backScreen(true) instead.
                    Info.ad.showInterstitial(5);

                    Settings.rateMsgCount++;

                    if (Player.gameMode == 0) {
                        Player.init(Player.level, Player.sublevel);
                    } else {
                        // In challenge mode resume() is called after initChallenge so the panel
                        // texture matches the new levelObj.CharNo.
                        Player.initChallenge();
                        resume();
                    }

                    // Init() runs after Player is reset, and generateLevel then builds the new
                    // grid. The return skips the remaining events and the button update for this
                    // frame.
                    Init();
                    world.generateLevel();

                    AstAudio.pauseMusic();
                    return;
                } else if (OverlapTester.pointInRectangle(quitButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    quitButton.setUp();

                    isBack = true;
                    break;
                } else if (nextButton.isEnabled && OverlapTester.pointInRectangle(nextButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    nextButton.setUp();

                    Info.ad.showInterstitial(5);

                    Settings.rateMsgCount++;

                    // Sixteen sublevels per level. In level play, after sublevel 15 play moves to
                    // sublevel 0 of the next level, and the level-select cursor follows it.
                    // Challenge rounds go on past 15 and leave the cursor alone.
                    Player.sublevel++;
                    // In mode 0 the sublevel wraps to 0 and the level number goes up. In challenge
                    // mode the sublevel keeps counting.
                    if (Player.sublevel == Settings.SUB_LEVEL_CNT && Player.gameMode == 0) {
                        Player.sublevel = 0;
                        Player.level++;

                        Settings.ySelLevel = Player.level;
                    }

                    if (Player.gameMode == 0) {
                        Player.init(Player.level, Player.sublevel);
                    } else {
                        Player.initChallenge();
                        resume();
                    }

                    Init();
                    world.generateLevel();

                    AstAudio.pauseMusic();
                    return;
                }
            }
        }

        // 端末の「戻るボタン」が押された場合
        len = keyEvents.size();
        // The back key has the same effect as the quit button, but only if no touch already left
        // or quit this frame.
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);

            // 端末の「戻るボタン」を利用する場合
            if (event.type == KeyEvent.KEY_UP &&
                    event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                AstAudio.playSound(AstAudio.clickSound);

                isBack = true;
                break;
            }
        }

        // backScreen(true) counts this exit toward the rating prompt.
        if (isBack) {
            // Screen を戻す
            backScreen(true);
            return;
        }

        btnList.update_After(deltaTime);
    }

    /**
     * The Over panel. Replay and quit are always enabled and next is never offered, so replay
     * needs no isEnabled check here.
     */
    private void updateOver(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {
        replayButton.setEnabled(true);
        quitButton.setEnabled(true);
        nextButton.setEnabled(false);

        waitTime += deltaTime;

        boolean isBack = false;

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            int type = event.type;
            if (type == TouchEvent.TOUCH_DRAGGED) {
                btnList.putPointer(event.pointer, touchPoint);
            } else if (type == TouchEvent.TOUCH_UP) {
                btnList.removePointer(event.pointer);

                if (OverlapTester.pointInRectangle(replayButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    replayButton.setUp();

                    Info.ad.showInterstitial(5);

                    Settings.rateMsgCount++;

                    if (Player.gameMode == 0) {
                        Player.init(Player.level, Player.sublevel);
                    } else {
                        Player.initChallenge();
                        resume();
                    }

                    Init();
                    world.generateLevel();

                    AstAudio.pauseMusic();
                    return;
                } else if (OverlapTester.pointInRectangle(quitButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    quitButton.setUp();

                    isBack = true;
                    break;
                }
            }
        }

        // 端末の「戻るボタン」が押された場合
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);

            // 端末の「戻るボタン」を利用する場合
            if (event.type == KeyEvent.KEY_UP &&
                    event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                AstAudio.playSound(AstAudio.clickSound);

                isBack = true;
                break;
            }
        }

        if (isBack) {
            // Screen を戻す
            backScreen(true);
            return;
        }

        btnList.update_After(deltaTime);
    }

    /**
     * Called on each round end and from the quit dialog. It records the play count and streak,
     * then pushes achievements and score through Settings.
     */
    private void submitGoogleGameServices() {
        // プレイ回数の保存
        Settings.playGameCount++;

        // 連続プレイ回数の保存
        Settings.incrementPlayDay();

        // アチーブメントの更新をする
        Settings.submitAchievements();

        // スコアの投稿をする
        Settings.submitScore();
    }

    /**
     * Level play (mode 0) goes back to level select; other modes go to the main menu. When isRate
     * is true, the 17th counted exit resets the counter to 0 and, if rating messages are enabled,
     * raises Player.isEvaluateMsg. The interstitial is skipped while that message is pending, so
     * the two are not shown together.
     */
    private void backScreen(boolean isRate) {
        if (Player.gameMode == 0) {
            if (isRate) {
                Settings.rateMsgCount++;
                if (Settings.rateMsgCount > 16) {
                    if (Settings.rateMsgEnabled) {
                        Player.isEvaluateMsg = true;
                    }

                    Settings.rateMsgCount = 0;
                }
            }
            setFadeout(new LevelSelectScreen());
        } else {
            setFadeout(new MainMenuScreen());
        }

        AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_OPENING, true);

        if (!Player.isEvaluateMsg) {
            Info.ad.showInterstitial(3);
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = Info.glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        // The world is drawn first with its own setup; guiCam then resets the viewport and
        // matrices for the HUD.
        world.render(state);

        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_BLEND);
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the blend for textures whose colours are already
        // multiplied by alpha.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(AstCmn.cmn_Tx);
        // Flash and Running have no overlay case here; presentRunning is empty.
        switch (state) {
            case Ready:
                presentReady();
                break;
            case Running:
                presentRunning();
                break;
            case Clear:
                presentClear();
                break;
            case Over:
                presentOver();
                break;
        }

        AstCmn.font.drawTextL(batcher, world.levelStr, AstLang.width_level + 0.25f + 0.15f, 13.0f, 0.256f, 0.4f, 1, 1, 1, 1);

        for (int i = 0; i < 3; i++) {
            // Each star's size is scaled by the value derived from its starTime countdown.
            float a = Math2.getAlpha(0f, 0.3f, 0.2f, 1, starTime[i]);
            batcher.drawSprite(5.35f + i, 13, 0.9f * a, 0.9f * a, i < world.starCnt ? AstCmn.star_Rg : AstCmn.star_blank_Rg);

            if (i == 2 && world.starCnt == 4) {
                AstCmn.font.drawTextC(batcher, two, 5.35f + i, 12.935f, 0.3f * a, 0.35f * a, 0.98f, 0.98f, 0.98f, 1);
            }
        }

        if (state == State.Ready || state == State.Flash || state == State.Running) {
            // Centres the row of target panels on x = 4. Example: with correctAllCount 3, x = 4 -
            // 2 * 0.48 = 3.04, so the panels sit at 3.04, 4.0 and 4.96.
            float x = 4.0f - (world.correctAllCount - 1) * 0.48f;
            float gap = 0.96f;

            int len1 = Player.levelObj.correctCount.length;
            int correctNo = 0;
            for (int i = 0; i < len1; i++) {
                // Each target panel is drawn once per required match. Panels the user has not yet
                // matched sit higher, with a bobbing pointer; matched ones are dimmed and ticked.
                for (int h = 0; h < Player.levelObj.correctCount[i]; h++) {
                    if (h + 1 > Player.userCorrectCount[i]) {
                        // The batcher draws from one texture per batch, so each panel closes the
                        // cmn batch, draws with the panel texture, and reopens cmn for the sprites
                        // after it.
                        batcher.endBatch();
                        batcher.beginBatch(AstPanel.panel_Tx);
                        batcher.drawSprite(x + correctNo * gap, 11.675f, 0.875f, 0.875f, 1, 1, 1, 1, AstPanel.panel_Rg[i]);
                        batcher.endBatch();
                        batcher.beginBatch(AstCmn.cmn_Tx);

                        // Each pointer is delayed 0.1 s per index, so the pointers bob in a wave,
                        // and y is clamped so a pointer never drops below its rest height.
                        float y = Math2.getAlpha(0.0f, 2.0f, 5.0f, -4.85f, stateTime - correctNo * 0.1f);
                        if (y < 0.0f) {
                            y = 0.0f;
                        }
                        batcher.drawSpriteR(x + correctNo * gap - 0.035f, y + 10.725f, 0.75f, 0.75f, -48, 1, 1, 1, 1, AstCmn.yubi_Rg);
                    } else {
                        batcher.endBatch();
                        batcher.beginBatch(AstPanel.panel_Tx);
                        batcher.drawSprite(x + correctNo * gap, 11.25f, 0.875f, 0.875f, 1, 1, 1, 0.3f, AstPanel.panel_Rg[i]);
                        batcher.endBatch();
                        batcher.beginBatch(AstCmn.cmn_Tx);
                        batcher.drawSprite(x + correctNo * gap, 11.25f, 0.9f, 0.9f, 1, 1, 1, 1, AstCmn.correct_Rg);
                    }
                    correctNo++;
                }
            }
        }

        int len = world.msg.starFragmentList.size();
        for (int i = 0; i < len; i++) {
            StarFragment f = world.msg.starFragmentList.get(i);
            batcher.drawSpriteR(f.position.x, f.position.y, f.w, f.h, f.r, 1, 1, 1, f.a, AstCmn.star_fragment_Rg[f.charNo]);
        }

        // The text calls below run only after the sprite batch has been ended.
        batcher.endBatch();

        switch (state) {
            case Ready:
                presentReadyL();
                break;
            case Clear:
                presentClearL();
                break;
            case Over:
                presentOverL();
                break;
        }

        AstLang.lang_level_Ts.drawSprite(batcher, 1.75f, 13.0f, 3.0f, 0.6f, 1, 1, 1, 1, Align.Left);

        gl.glDisable(GL10.GL_BLEND);

        if (Info.isDebugMode) {
            fpsCounter.logFrame();
        }
    }

    private void presentReady() {
        // Fades each countdown digit within its second: a is 1.25 at the start of the second and
        // falls to -0.25 at its end.
        float a = 1.5f * (1.0f - waitTime % 1.0f) - 0.25f;
        if (waitTime <= 1) {
            batcher.drawSprite(4, 5.7f, 3.6f, 3.6f, 1, 1, 1, a, AstCmn.count_down_3_Rg);
        } else if (waitTime <= 2) {
            batcher.drawSprite(4, 5.7f, 3.6f, 3.6f, 1, 1, 1, a, AstCmn.count_down_2_Rg);
        } else {
            batcher.drawSprite(4, 5.7f, 3.6f, 3.6f, 1, 1, 1, a, AstCmn.count_down_1_Rg);
        }

        // The banner, eye icon and caption fade out together over the first 1.5 s of the
        // countdown.
        a = 1.5f - waitTime;

        batcher.drawSprite(4, 8.8f, 8, 1.6f, 1, 1, 1, a, AstCmn.bg08_Rg);
        // Puts the eye icon at the left end of the caption; the caption's width comes from Init().
        batcher.drawSprite(4 - (AstLang.width_sec + 1.5f) / 2 + 0.6f, 8.8f, 1.2f, 1.2f, 1, 1, 1, a, AstCmn.eye_Rg);
    }

    private void presentReadyL() {
        AstLang.lang_sec_Ts.drawSprite(batcher, 4.75f, 8.8f, 4.0f, 1.0f, 1, 1, 1, 1.5f - waitTime, Align.Center);
    }

    private void presentRunning() {

    }

    private void presentClear() {
        float a;

        // 背景を描画する
        batcher.drawSprite(4.0f, 11.25f, 8.0f, 2.3f, AstCmn.bg01_Rg);
        batcher.drawSprite(4.0f, 5.7f, 8.0f, 4.4f, 0.1f, 0.1f, 0.1f, 0.85f, AstCmn.bg07_Rg);

        // ☆をを描画する
        for (int i = 0; i < 3; i++) {
            // An earned star uses its starTime2 value once that value drops below 0.3; an unearned
            // star, or one still waiting, is passed 0.
            a = Math2.getAlpha(0f, 0.3f, 0.2f, 1, i < world.starCnt && starTime2[i] < 0.3f ? starTime2[i] : 0);
            batcher.drawSprite(4 + (i - 1) * 1.3f, 7, 1.2f * a, 1.2f * a, i < world.starCnt ? AstCmn.star_Rg : AstCmn.star_blank_Rg);
        }

        // もう一度プレイボタンを描画する
        if (replayButton.isEnabled) {
            replayButton.a = 1.0f;
            // A pressed button is tinted to 0.6 and a disabled one to 0.3. The icon sits 1.35 left
            // of the button centre.
            a = replayButton.isTouch() ? 0.6f : 1.0f;

            batcher.drawSpriteObj(replayButton, 1.0f, a, a, a, AstCmn.btn_menu);
            batcher.drawSprite(replayButton.position.x - 1.35f, replayButton.position.y, 0.75f, 0.75f, a, a, a, replayButton.a, AstCmn.replay_Rg);
        } else {
            a = 0.3f;

            batcher.drawSpriteObj(replayButton, 1.0f, a, a, a, AstCmn.btn_menu);
            batcher.drawSprite(replayButton.position.x - 1.35f, replayButton.position.y, 0.75f, 0.75f, a, a, a, 1, AstCmn.replay_Rg);
        }

        // 終了ボタンを描画する
        if (quitButton.isEnabled) {
            a = quitButton.isTouch() ? 0.6f : 1.0f;

            batcher.drawSpriteObj(quitButton, 1.0f, a, a, a, AstCmn.btn_menu);
            batcher.drawSprite(quitButton.position.x - 1.35f, quitButton.position.y, 0.75f, 0.75f, a, a, a, 1, AstCmn.exit_Rg);
        }

        // 次のレベルボタンを描画する
        if (nextButton.isEnabled) {
            // The next icon's alpha is derived from waitTime so it draws the eye. The same formula
            // drives the replay icon on the Over panel.
            nextButton.a = Math2.getAlpha(1, 1, 0.7f, 0.3f, waitTime);
            a = nextButton.isTouch() ? 0.6f : 1.0f;

            batcher.drawSpriteObj(nextButton, 1.0f, a, a, a, AstCmn.btn_menu);
            batcher.drawSprite(nextButton.position.x - 1.35f, nextButton.position.y, 0.70f, 0.70f, a, a, a, nextButton.a, AstCmn.next_Rg);
        } else {
            a = 0.3f;

            batcher.drawSpriteObj(nextButton, 1.0f, a, a, a, AstCmn.btn_menu);
            batcher.drawSprite(nextButton.position.x - 1.35f, nextButton.position.y, 0.70f, 0.70f, a, a, a, 1, AstCmn.next_Rg);
        }
    }

    private void presentClearL() {
        // The text is drawn 0.45 right of each button's centre, next to the icon that the sprite
        // pass placed on the left, and it uses the same press or disabled tint.
        AstLang.lang_completed_Ts.drawSprite(batcher, 4.0f, 11.25f, 7.2f, 0.6f, 1.0f, 1.0f, 1.0f, 1.0f, Align.Center);

        if (replayButton.isEnabled) {
            float a = replayButton.isTouch() ? 0.6f : 1.0f;
            AstLang.lang_retry_Ts.drawSprite(batcher, replayButton.position.x + 0.45f, replayButton.position.y, 2.4f, 0.4f, a, a, a, 1, Align.Center);
        } else {
            AstLang.lang_retry_Ts.drawSprite(batcher, replayButton.position.x + 0.45f, replayButton.position.y, 2.4f, 0.4f, 0.3f, 0.3f, 0.3f, 1, Align.Center);
        }

        if (quitButton.isEnabled) {
            float a = quitButton.isTouch() ? 0.6f : 1.0f;
            AstLang.lang_quit_Ts.drawSprite(batcher, quitButton.position.x + 0.45f, quitButton.position.y, 2.4f, 0.4f, a, a, a, 1, Align.Center);
        }

        if (nextButton.isEnabled) {
            float a = nextButton.isTouch() ? 0.6f : 1.0f;
            AstLang.lang_next_Ts.drawSprite(batcher, nextButton.position.x + 0.45f, nextButton.position.y, 2.4f, 0.4f, a, a, a, nextButton.a, Align.Center);
        } else {
            AstLang.lang_next_Ts.drawSprite(batcher, nextButton.position.x + 0.45f, nextButton.position.y, 2.4f, 0.4f, 0.3f, 0.3f, 0.3f, 1, Align.Center);
        }
    }

    private void presentOver() {
        // 背景を描画する
        batcher.drawSprite(4.0f, 11.25f, 8.0f, 2.3f, AstCmn.bg01_Rg);
        batcher.drawSprite(4.0f, 5.7f, 8.0f, 2.2f, 0.1f, 0.1f, 0.1f, 0.85f, AstCmn.bg07_Rg);

        // もう一度レイボタンを描画する
        if (replayButton.isEnabled) {
            // On the Over panel replay is the button that pulses, since next is not offered.
            replayButton.a = Math2.getAlpha(1, 1, 0.7f, 0.3f, waitTime);
            float a = replayButton.isTouch() ? 0.6f : 1;

            batcher.drawSpriteObj(replayButton, 1.0f, a, a, a, AstCmn.btn_menu);
            batcher.drawSprite(replayButton.position.x - 1.35f, replayButton.position.y, 0.75f, 0.75f, a, a, a, replayButton.a, AstCmn.replay_Rg);
        }

        // 終了ボタンを描画する
        if (quitButton.isEnabled) {
            float a = quitButton.isTouch() ? 0.6f : 1;

            batcher.drawSpriteObj(quitButton, 1.0f, a, a, a, AstCmn.btn_menu);
            batcher.drawSprite(quitButton.position.x - 1.35f, quitButton.position.y, 0.75f, 0.75f, a, a, a, 1, AstCmn.exit_Rg);
        }
    }

    private void presentOverL() {
        AstLang.lang_gameover_Ts.drawSprite(batcher, 4.0f, 11.25f, 7.2f, 0.6f, 1.0f, 1.0f, 1.0f, 1.0f, Align.Center);

        if (replayButton.isEnabled) {
            float a = replayButton.isTouch() ? 0.6f : 1.0f;
            AstLang.lang_retry_Ts.drawSprite(batcher, replayButton.position.x + 0.45f, replayButton.position.y, 2.4f, 0.4f, a, a, a, 1, Align.Center);
        }

        if (quitButton.isEnabled) {
            float a = quitButton.isTouch() ? 0.6f : 1.0f;
            AstLang.lang_quit_Ts.drawSprite(batcher, quitButton.position.x + 0.45f, quitButton.position.y, 2.4f, 0.4f, a, a, a, 1, Align.Center);
        }
    }

    // <<Screenから移動してきた場合に実行>>
    @Override
    public void resume() {
        // Loads the panel texture for the current level's CharNo. Challenge replay and next call
        // this again after Player changes.
        AstBg.setBackgroundTexture("bg_nothing.png");
        AstPanel.setPanelTexture(AstPanel.FILE_NAME_PANEL[Player.levelObj.CharNo]);
    }

    // << Game画面から他画面へ移動する際に実行>>
    @Override
    public void pause() {
        // Clearing the button pointers stops a press that was in progress when the screen left
        // from staying held after it returns.
        super.pause();
        if (world != null) {
            world.btnList.pointerClear();
        }
    }

    // Abstractで実装が必須のメソッド
    @Override
    public void dispose() {
    }

	@Override
	protected boolean isOutBannerAd() {
		// Always returns true for this screen.
		return true;
	}

	@Override
	public void updateRewarde(float deltaTime) {
	}
}
