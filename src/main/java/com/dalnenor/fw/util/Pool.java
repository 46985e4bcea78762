package com.dalnenor.fw.util;

import java.util.ArrayList;
import java.util.List;

/**
 * ＜説明＞<br>
 * オブジェクトプール<br>
 * ＜履歴＞<br>
 */
public class Pool<T> {

	/**
	 * オブジェクト生成
	 */
	public interface PoolObjectFactory<T> {
		T createObject();
	}

	/** 生成 */
	private final PoolObjectFactory<T> factory;
	/** 空きオブジェクト */
	private final List<T> freeObjects;
	/** 保持する最大数 */
	private final int maxSize;

	/**
	 * コンストラクタ
	 * @param factory 生成
	 * @param maxSize 保持する最大数
	 */
	public Pool(final PoolObjectFactory<T> factory, final int maxSize) {
		this.factory = factory;
		this.maxSize = maxSize;
		this.freeObjects = new ArrayList<T>(maxSize);
	}

	/**
	 * オブジェクト取得
	 * @return 再利用または新規のオブジェクト
	 */
	public T newObject() {
		// Reuses the most recently freed object; the caller reinitialises it.
		return freeObjects.isEmpty() ? factory.createObject() : freeObjects.remove(freeObjects.size() - 1);
	}

	/**
	 * オブジェクト解放
	 * @param object オブジェクト
	 */
	public void free(final T object) {
		// Beyond maxSize the object is simply dropped for the garbage collector.
		if (freeObjects.size() < maxSize)
			freeObjects.add(object);
	}
}
