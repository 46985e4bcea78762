/*
 * Collects textured, coloured quads for one texture in a float array and draws them all with one
 * indexed triangle call. beginBatch binds the texture and resets the counters, each draw method
 * appends four vertices of x, y, r, g, b, a, u, v rotated about the sprite centre, and endBatch
 * copies the used part into a direct buffer and draws it. The calls must come in that order on the
 * GL thread, and one batch fits at most maxSprites quads.
 */
package com.dalnenor.fw.gl.render;

import com.dalnenor.fw.gl.region.Texture;
import com.dalnenor.fw.gl.region.TextureRegion;
import com.dalnenor.fw.obj.StaticObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * ＜説明＞<br>
 * スプライトバッチャー（1テクスチャ分のスプライトをまとめて描画）<br>
 * ＜履歴＞<br>
 */
public class SpriteBatcher {

	/** 1頂点のfloat数（x, y, r, g, b, a, u, v） */
	private static final int VERTEX_SIZE = 8;

	private final GLGraphics glGraphics;
	private final float[] vertices;
	private final FloatBuffer vertexBuffer;
	private final ShortBuffer indexBuffer;
	private int index;
	private int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		// Four vertices per sprite at eight floats each, so 1000 sprites take 32000 floats.
		vertices = new float[maxSprites * 4 * VERTEX_SIZE];
		vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Six short indices per quad at two bytes each; these never change, so they are built once
		// here and reused by every batch.
		indexBuffer = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		// Two triangles per quad: 0-1-2, 2-3-0
		for (int i = 0; i < maxSprites * 4; i += 4)
			indexBuffer.put(new short[] { (short) i, (short) (i + 1), (short) (i + 2), (short) (i + 2), (short) (i + 3), (short) i });
		indexBuffer.flip();
	}

	/**
	 * バッチ開始
	 * @param texture テクスチャ
	 */
	public void beginBatch(Texture texture) {
		texture.bind();
		index = 0;
		numSprites = 0;
	}

	/**
	 * バッチ終了（描画）
	 */
	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertexBuffer.clear();
		// Copies only the index floats written since beginBatch.
		vertexBuffer.put(vertices, 0, index);
		int stride = VERTEX_SIZE * 4;
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// All three pointers share one interleaved buffer with a 32-byte stride; the positions 0,
		// 2 and 6 pick out the position, the colour and the texture coordinates within each
		// vertex.
		vertexBuffer.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, stride, vertexBuffer);
		vertexBuffer.position(2);
		gl.glColorPointer(4, GL10.GL_FLOAT, stride, vertexBuffer);
		vertexBuffer.position(6);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, stride, vertexBuffer);
		indexBuffer.position(0);
		// Draws six indices per sprite counted since beginBatch, so an empty batch draws nothing.
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	/** 中心(x, y)に描画 */
	public void drawSprite(float x, float y, float w, float h, TextureRegion region) {
		add(x, y, w, h, 0, 1, 1, 1, 1, region);
	}

	/** 中心(x, y)に色付きで描画 */
	public void drawSprite(float x, float y, float w, float h, float r, float g, float b, float a, TextureRegion region) {
		add(x, y, w, h, 0, r, g, b, a, region);
	}

	/** 中心(x, y)で回転して描画（角度は度、正で反時計回り） */
	public void drawSpriteR(float x, float y, float w, float h, float angle, TextureRegion region) {
		add(x, y, w, h, angle, 1, 1, 1, 1, region);
	}

	/** 中心(x, y)で回転して色付きで描画 */
	public void drawSpriteR(float x, float y, float w, float h, float angle, float r, float g, float b, float a, TextureRegion region) {
		add(x, y, w, h, angle, r, g, b, a, region);
	}

	/** オブジェクトを描画（表示サイズ×表示倍率×zoom、アルファはobj.a） */
	public void drawSpriteObj(StaticObject obj, float zoom, TextureRegion region) {
		drawSpriteObj(obj, zoom, 1, 1, 1, region);
	}

	/** オブジェクトを色付きで描画 */
	public void drawSpriteObj(StaticObject obj, float zoom, float r, float g, float b, TextureRegion region) {
		// The size is the object's size times both zoom factors; outWidth 1 with outZoom 2 and
		// zoom 1.5 draws 3 wide.
		float z = obj.outZoom * zoom;
		add(obj.position.x, obj.position.y, obj.outWidth * z, obj.outHeight * z, 0, r, g, b, obj.a, region);
	}

	/**
	 * スプライト追加（負の幅・高さは反転表示になる）
	 */
	private void add(float x, float y, float w, float h, float angle, float r, float g, float b, float a, TextureRegion region) {
		double rad = Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float hw = w / 2;
		float hh = h / 2;
		// Premultiplied alpha colour
		r *= a;
		// For example, white at alpha 0.5 ends up as 0.5, 0.5, 0.5, 0.5.
		g *= a;
		b *= a;
		// Texture v grows downward from the region's top, so the bottom corners take v2 and the
		// top corners v1, which keeps the image upright in the Y-up world.
		vertex(x, y, -hw, -hh, cos, sin, r, g, b, a, region.u1, region.v2);
		vertex(x, y, hw, -hh, cos, sin, r, g, b, a, region.u2, region.v2);
		vertex(x, y, hw, hh, cos, sin, r, g, b, a, region.u2, region.v1);
		vertex(x, y, -hw, hh, cos, sin, r, g, b, a, region.u1, region.v1);
		numSprites++;
	}

	/** 頂点追加（中心からのオフセット(dx, dy)を回転） */
	private void vertex(float x, float y, float dx, float dy, float cos, float sin, float r, float g, float b, float a, float u, float v) {
		// Rotates the offset about the centre; at 90 degrees cos is 0 and sin is 1, so a right
		// offset (hw, 0) becomes (0, hw), straight up.
		vertices[index++] = x + dx * cos - dy * sin;
		vertices[index++] = y + dx * sin + dy * cos;
		vertices[index++] = r;
		vertices[index++] = g;
		vertices[index++] = b;
		vertices[index++] = a;
		vertices[index++] = u;
		vertices[index++] = v;
	}
}
