/*
 * Creates the game's text images from string resources and records each one in a private list, so
 * they can be rebuilt or freed together. load and load_helpTS fill the public fields through
 * addList, which adds every string it makes to that list. reload rebuilds everything in the list,
 * dispose frees all of it, and remove_helpTS takes out only the help group. getString fills "[]"
 * placeholders in a text.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.region.TextureStringTwoline;
import com.dalnenor.pj017.R;

import java.util.ArrayList;

/**
 * アセット：言語系
 *
 */
public class AstLang {
    /**
     * Every TextureString made by addList, in creation order. reload and dispose act on exactly
     * these, so a string built any other way is neither reloaded nor freed here.
     */
    private static ArrayList<TextureString> list = new ArrayList<TextureString>();
    
    public static TextureString detail_features_06_Ts;
    public static TextureString detail_features_09_Ts;
    public static TextureString detail_features_10_Ts;
    public static TextureString detail_features_25_Ts;
    
    public static TextureString lang_next_Ts; /* Next */
    public static TextureString lang_quit_Ts; /* Quit */
    public static TextureString lang_play_Ts; /* Play */
    public static TextureString lang_completed_Ts; /* Completed */
    public static TextureString lang_level_Ts; /* Level */
    public static TextureString[] help_Ts; /* ヘルプ文章 */
    public static TextureString[] hp_Ts;
    public static TextureString[] url_Ts;
    public static TextureString app_name_Ts; /* アプリ名 */
    public static TextureString lang_help_Ts; /* Help */
    public static TextureString lang_credits_Ts; /* Credits */

    public static TextureString lang_settings_Ts; /* Settings */
    public static TextureString lang_share_Ts; /* Share */
    public static TextureString lang_retry_Ts; /* Retry */
    public static TextureString lang_achievements_Ts; /* Achievements */
    public static TextureString lang_leaderboards_Ts; /* Leaderboards */
    public static TextureString lang_music_Ts;  /* Music */
    public static TextureString lang_sound_Ts;  /* Sound */
    
    public static TextureString lang_reset_Ts;  /* Reset */
    public static TextureString lang_challenge_Ts;  /* Challenge */
    public static TextureString lang_close_Ts;  /* Close */
    
    public static TextureString lang_review_Ts;  /* Review */
    public static TextureString lang_hiza_games_Ts;  /* Hiza games */
    public static TextureString lang_format_Ts;

    public static TextureString lang_gameover_Ts; /* Gameover */
    public static TextureString lang_sec_Ts; /* sec */
    /**
     * Computed in load from lang_level_Ts, so it holds 0 until load has run.
     */
    public static float width_level;
    public static float width_sec;

    public static TextureString lang_agree_Ts;
    
    /**
     * テクスチャストリング生成
     * @param str 表示文字
     * @param size 文字サイズ
     * @return 生成した文字
     */
    public static TextureString addList(String str, int size, boolean lines, float width, float interval) {
        TextureString ts;
        if(lines) {
            ts = new TextureStringTwoline(Info.activity, str, size, width, interval);
        } else {
            ts = new TextureString(Info.activity, str, size);
        }
        list.add(ts);
        return ts;
    }
    
    public static TextureString addList(String str, int size) {
        return addList(str, size, false, 0f, 0f);
    }
    
    /**
     * Resolves the id through Info.resources before delegating, so an unknown id fails in that
     * lookup and nothing is added to list.
     */
    public static TextureString addList(int id, int size, boolean lines, float width, float interval) {
        String str = Info.resources.getString(id);
        return addList(str, size, lines, width, interval);
    }
    
    public static TextureString addList(int id, int size) {
        return addList(id, size, false, 0f, 0f);
    }
    
    /**
     * A null argument is ignored. Otherwise the string leaves list before it is disposed, so later
     * reload and dispose calls no longer touch it.
     */
    public static void removeList(TextureString ts) {
        if(ts != null) {
            list.remove(ts);
            ts.dispose();
        }
    }
    
    /**
     * Replaces "[]" placeholders left to right, one per param entry, and returns str unchanged
     * when param is null. The loop stops once no "[]" remains, so extra entries are ignored; with
     * too few entries, the remaining "[]" stay. For "[] of []" with {"3","10"} the result is "3 of
     * 10". Entries pass through replaceFirst's replacement syntax, so a '$' or '\' in them is read
     * specially.
     */
    public static String getString(String str, String[] param) {
        if(param != null) {
            int max = param.length;
            for(int ii = 0; ii < max ; ii++) {
                if(str.lastIndexOf("[]") >= 0) {
                    str = str.replaceFirst("\\[\\]", param[ii]);
                } else {
                    break;
                }
            }
        }
        return str;
    }
    
    public static String getString(int id, String[] param) {
        String str = Info.resources.getString(id);
        return getString(str, param);
    }
    
    /**
     * 文字のロード
     */
    public static void load() {
        app_name_Ts = addList(R.string.app_name, 45);
        lang_help_Ts = addList(R.string.lang_help, 45);
        lang_credits_Ts = addList(R.string.lang_credits, 45);
        lang_settings_Ts = addList(R.string.lang_settings, 45);
        lang_completed_Ts = addList(R.string.lang_completed, 40);
        lang_share_Ts = addList(R.string.lang_share, 35);
        lang_leaderboards_Ts = addList(R.string.lang_leaderboards, 35);
        lang_achievements_Ts = addList(R.string.lang_achievements, 35);
        lang_retry_Ts = addList(R.string.lang_retry, 35);
        lang_music_Ts = addList(R.string.lang_music, 35);
        lang_sound_Ts = addList(R.string.lang_sound, 35);
        lang_next_Ts = addList(R.string.lang_next, 35);
        lang_quit_Ts = addList(R.string.lang_quit, 35);
        lang_play_Ts = addList(R.string.lang_play, 35);
        lang_challenge_Ts = addList(R.string.lang_challenge, 35);
        lang_close_Ts = addList(R.string.lang_close, 35);
        lang_reset_Ts = addList(R.string.lang_reset, 35);
        lang_review_Ts = addList(R.string.lang_review, 35);
        lang_hiza_games_Ts = addList(R.string.lang_hiza_games, 35);
        lang_format_Ts = addList(R.string.lang_format, 35);
        lang_gameover_Ts = addList(R.string.lang_gameover, 40);
        
        lang_level_Ts = addList(R.string.lang_level, 40);
        lang_agree_Ts = addList(R.string.lang_agree, 35);
        
        // Reads lang_level_Ts, so it must follow the line that creates it.
        width_level = lang_level_Ts.getWidth(3f, 0.6f);
        
        // The four feature strings are built only when Info.isScreenShot is set; otherwise those
        // fields stay null.
        if(Info.isScreenShot) {
            detail_features_25_Ts = addList(R.string.detail_features_25, 40, true, 7.2f, 0.6f);
            detail_features_06_Ts = addList(R.string.detail_features_06, 40, true, 7.2f, 0.6f);
            detail_features_09_Ts = addList(R.string.detail_features_09, 40, true, 7.2f, 0.6f);
            detail_features_10_Ts = addList(R.string.detail_features_10, 40, true, 7.2f, 0.6f);
        }
    }
    
    /**
     * 文字の再ロード
     */
    public static void reload() {
        // Rebuilds every listed string in place. Two-line entries are called through a cast to
        // TextureStringTwoline, the others through TextureString.
        int max = list.size();
        for(int ii = 0; ii < max; ii++) {
            if(list.get(ii) instanceof TextureStringTwoline) {
                ((TextureStringTwoline)list.get(ii)).reload();
            } else {
                list.get(ii).reload();
            }
        }
    }
    
    /**
     * 文字の廃棄
     */
    public static void dispose() {
        // Disposes every listed string and empties list, but the public fields still point at the
        // disposed objects until load or load_helpTS runs again.
        int max = list.size();
        for(int ii = 0; ii < max; ii++) {
            list.get(ii).dispose();
        }
        list.clear();
    }
    
    /**
     * ヘルプの文章取得
     */
    public static void load_helpTS() {
        // All ten strings go through addList, so reload and dispose cover them as well. The last
        // help text gets a wider line, 6.04 instead of 4.5.
        help_Ts = new TextureString[6];
        help_Ts[0] = addList(R.string.help_1701, 40, true, 4.5f, 0.5f);
        help_Ts[1] = addList(R.string.help_1702, 40, true, 4.5f, 0.5f);
        help_Ts[2] = addList(R.string.help_1703, 40, true, 4.5f, 0.5f);
        help_Ts[3] = addList(R.string.help_1704, 40, true, 4.5f, 0.5f);
        help_Ts[4] = addList(R.string.help_1705, 40, true, 4.5f, 0.5f);
        help_Ts[5] = addList(R.string.help_1706, 40, true, 6.04f, 0.5f);
        
        hp_Ts = new TextureString[2];
        hp_Ts[0] = addList(R.string.hp_0009, 45);
        hp_Ts[1] = addList(R.string.hp_0003, 45);
        
        url_Ts = new TextureString[2];
        url_Ts[0] = addList(R.string.url_0009, 45);
        url_Ts[1] = addList(R.string.url_0003, 45);
    }
    
    /**
     * Requires an earlier load_helpTS: if help_Ts, hp_Ts or url_Ts is null, indexing it throws
     * NullPointerException. Each string is dropped from list and disposed, then its array is set
     * to null.
     */
    public static void remove_helpTS() {
        removeList(help_Ts[0]);
        removeList(help_Ts[1]);
        removeList(help_Ts[2]);
        removeList(help_Ts[3]);
        removeList(help_Ts[4]);
        removeList(help_Ts[5]);
        help_Ts = null;
      
        removeList(hp_Ts[0]);
        removeList(hp_Ts[1]);
        hp_Ts = null;
        
        removeList(url_Ts[0]);
        removeList(url_Ts[1]);
        url_Ts = null;
    }
}
