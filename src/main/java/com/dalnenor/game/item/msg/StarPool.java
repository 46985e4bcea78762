/*
 * Keeps live StarFragment objects in a list and recycles finished ones through a Pool built with a
 * factory and a limit of 20. newObject takes a fragment from the pool, runs init and adds it to
 * the list; update advances each one and frees those whose state becomes Nothing.
 */
package com.dalnenor.game.item.msg;

import com.dalnenor.fw.util.Pool;

import java.util.ArrayList;
import java.util.List;

public class StarPool{
  
    Pool<StarFragment> starFragmentPool;

    /* コンストラクタ */
    public StarPool(){
        Pool.PoolObjectFactory<StarFragment> factory = new Pool.PoolObjectFactory<StarFragment>() {
            @Override
            public StarFragment createObject() {
                return new StarFragment();
            }
        };
        this.starFragmentPool = new Pool<StarFragment>(factory, 20);
        this.starFragmentList = new ArrayList<StarFragment>();
    }

    /* リスト */
    public List<StarFragment> starFragmentList;

    /* オブジェクト取得 */
    public StarFragment newObject(){
        StarFragment starFragment = starFragmentPool.newObject();
        starFragment.init();
        this.starFragmentList.add(starFragment);
        return starFragment;
    }

    /* 更新 */
    public void update(float deltaTime) {
        // Iterates backward so that removing index i does not skip the next element.
        for (int i = this.starFragmentList.size() - 1; i >= 0; i--) {
            StarFragment starFragment = this.starFragmentList.get(i);
            starFragment.update(deltaTime);
            if (starFragment.state == StarFragment.State.Nothing) {
                this.starFragmentList.remove(i);
                starFragmentPool.free(starFragment);
            }
        }
    }
}
