/*
 * Static helpers for scene UI: fitting label text, building buttons and labels, making colors from
 * numbers or hex strings, loading fonts and textures from assets, and showing or hiding actors.
 * The show methods set i_2.enabled, call GameController.instance.D0 and queue camera focus. The
 * hide methods set i_2.disabled, call Q0 now or from a queued action, and remove focus. loadFont
 * reads its page through loadTexture, so it gets the same AssetCodec check.
 */
package app.scene;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import l3.i_2;

import m3.a_2;
import m3.o_2;

import o3.l_2;

import app.table.CameraFocus;
import assets.AssetCodec;
import game.screen.GameController;
import app.input.ButtonListener;

import t2.k_2;
import t2.m_2;

import u2.h_2;

public class SceneUtils extends l3.e_2 {
	/**
	 * When J() is below f(), the value o read through G0().a.q() is scaled by J()/f(): with o 1.0,
	 * J 200 and f 250 the new size is 0.8; otherwise nothing changes.
	 */
	public static void shrinkToFit (n3.g_2 label) {
		if (label.J() < label.f()) setLabelSize(label, label.G0().a.q().o * label.J() / label.f());
	}

	/**
	 * m(scale) is applied first, so the shrink starts from the new o and can lower it below scale.
	 */
	public static void setScaleAndFit (com.badlogic.gdx.scenes.scene2d.ui.Label label, float scale) {
		label.G0().a.q().m(scale);
		if (label.J() < label.f()) setLabelSize(label, label.G0().a.q().o * label.J() / label.f());
	}

	/**
	 * Q0 runs only from the a_2.u callback placed after the 0.5-duration step, while removeFocus
	 * runs at once.
	 */
	public static void fadeOutAndHide (final l3.e_2 actor) {
		actor.u0(i_2.disabled);
		actor.p();
		actor.k(a_2.z(a_2.x(0.0f, 0.0f, 0.5f, i3.e_2.f),
			a_2.u(() -> GameController.instance.Q0(actor))));
		CameraFocus.removeFocus(actor);
	}

	/**
	 * Works like fadeOutAndHide, but n0(0, 0) runs first, the step before Q0 is a_2.h(0.3f), and
	 * C0() is also called.
	 */
	public static void delayAndHide (final l3.e_2 actor) {
		actor.u0(i_2.disabled);
		actor.p();
		actor.n0(0.0f, 0.0f);
		actor.k(a_2.z(a_2.h(0.3f),
			a_2.u(() -> GameController.instance.Q0(actor))));
		actor.C0();
		CameraFocus.removeFocus(actor);
	}

	public static void hideImmediately (final l3.e_2 actor) {
		actor.u0(i_2.disabled);
		actor.p();
		// Unlike the two methods above, Q0 runs synchronously here, before removeFocus.
		GameController.instance.Q0(actor);
		CameraFocus.removeFocus(actor);
	}

	/**
	 * One drawable fills all three style slots, and the button takes the size of tex from c() and
	 * b(). A touch adds createColorPulse with color g then e, 0.2 each.
	 */
	public static n3.a_2 createScrollView (h_2 tex) {
		final l_2 drawable = new l_2(tex);
		final n3.a_2 button = new n3.a_2(new n3.a_2.b_2(drawable,
			drawable,
			drawable));
		button.W0(true);
		button.h0(0, 0, tex.c(), tex.b());
		button.m(new ButtonListener() {
			@Override
			public void touched (l3.f_2 event, float x, float y, int pointer, l3.b_2 actor) {
				button.k(createColorPulse(t2.b_2.g, 0.2f, t2.b_2.e, 0.2f));
			}
		});
		return button;
	}

	/**
	 * Only r, g and b are divided by 255, so a must already be between 0 and 1: (255, 128, 0, 1)
	 * gives (1, about 0.502, 0, 1).
	 */
	public static t2.b_2 colorFromRgba255 (float r, float g, float b, float a) {
		return new t2.b_2(r / 255, g / 255, b / 255, a);
	}

	/**
	 * Accepts six or eight hex digits, with or without '#'; with six, alpha is 255. "#FF8000"
	 * gives 255, 128, 0 and 255, so (1, about 0.502, 0, 1). Fewer than six digits throw
	 * StringIndexOutOfBoundsException, non-hex digits throw NumberFormatException, and an empty
	 * string fails at charAt(0).
	 */
	public static t2.b_2 parseHexColor (String hex) {
		if (hex.charAt(0) == '#') hex = hex.substring(1);
		int r = Integer.valueOf(hex.substring(0, 2), 16);
		int g = Integer.valueOf(hex.substring(2, 4), 16);
		int b = Integer.valueOf(hex.substring(4, 6), 16);
		int a = (hex.length() == 8) ? Integer.valueOf(hex.substring(6, 8), 16) :
			255;
		return new t2.b_2(r / 255.0f, g / 255.0f, b / 255.0f, a / 255.0f);
	}

	/**
	 * Expects both Fonts/<name>.fnt and Fonts/<name>.png; each call builds a new BitmapFont and
	 * passes Linear twice to D on font.u().f().
	 */
	public static BitmapFont loadFont (String fontname) {
		BitmapFont.BitmapFontData fontData = new BitmapFont.BitmapFontData(l2.i_2.e.a("Fonts/" + fontname + ".fnt"), false);
		h_2 region = loadTexture("Fonts/" + fontname + ".png");
		BitmapFont font = new BitmapFont(fontData, region,
			false);
		font.u().f().D(m_2.b_2.Linear, m_2.b_2.Linear);
		return font;
	}

	public static n3.g_2 createLabelFromAtlas (String text, BitmapFont font) {
		n3.g_2.a_2 labelStyle = new n3.g_2.a_2(font, t2.b_2.e);
		return createLabelWithStyle(text, labelStyle);
	}

	/**
	 * Loads the font files again on every call, unlike createLabelFromAtlas, which takes a font
	 * already loaded.
	 */
	public static n3.g_2 createLabelFromFont (String text, String fontName) {
		BitmapFont font = loadFont(fontName);
		n3.g_2.a_2 labelStyle = new n3.g_2.a_2(font, t2.b_2.e);
		n3.g_2 label = new n3.g_2(text, labelStyle);
		label.J0(1);
		return label;
	}

	public static n3.g_2 createLabelWithStyle (String text, n3.g_2.a_2 style) {
		n3.g_2 label = new n3.g_2(text, style);
		label.J0(1);
		return label;
	}

	/**
	 * Two m3.c_2 steps, each given its duration through j and its color through m, wrapped in o_2
	 * in that order.
	 */
	public static o_2 createColorPulse (t2.b_2 color1, float duration1, t2.b_2 color2, float duration2) {
		m3.c_2 colorAction1 = new m3.c_2();
		colorAction1.j(duration1);
		colorAction1.m(color1);

		m3.c_2 colorAction2 = new m3.c_2();
		colorAction2.j(duration2);
		colorAction2.m(color2);

		return new o_2(colorAction1, colorAction2);
	}

	/**
	 * The touch pulse is skipped when the text read through I1() is empty. The final o0 call
	 * passes L(1), N(1) and 1 to the inner label from G1().
	 */
	public static n3.p_2 createTitleLabel (String textValue, float scale, t2.b_2 color, h_2 tex, BitmapFont font) {
		final n3.p_2.a_2 textButtonStyle = new n3.p_2.a_2();
		textButtonStyle.q = color;
		textButtonStyle.p = font;
		textButtonStyle.a = new l_2(tex);

		final n3.p_2 button = new n3.p_2(textValue, textButtonStyle);
		button.G1().L0(scale);
		button.G1().G0().a.u().f().D(m_2.b_2.Linear, m_2.b_2.Linear);

		button.m(new ButtonListener() {
			@Override
			public void touched (l3.f_2 event, float x, float y, int pointer, l3.b_2 target) {
				if (button.I1().toString().equals("")) return;
				button.k(createColorPulse(t2.b_2.g, 0.2f, t2.b_2.e, 0.2f));
			}
		});
		button.W0(true);
		button.G1().o0(button.G1().L(1), button.G1().N(1), 1);
		return button;
	}

	/**
	 * Same as createTitleLabel, but the background wraps a whole m_2 in a new h_2, and the final
	 * o0 call on G1() is not made.
	 */
	public static n3.p_2 createTitleLabelFromTexture (String textValue, float scale, t2.b_2 color, m_2 texture, BitmapFont font) {
		final n3.p_2.a_2 textButtonStyle = new n3.p_2.a_2();
		textButtonStyle.q = color;
		textButtonStyle.p = font;
		textButtonStyle.a = new l_2(new h_2(texture));

		final n3.p_2 button = new n3.p_2(textValue, textButtonStyle);
		button.G1().L0(scale);
		button.G1().G0().a.u().f().D(m_2.b_2.Linear, m_2.b_2.Linear);

		button.m(new ButtonListener() {
			@Override
			public void touched (l3.f_2 event, float x, float y, int pointer, l3.b_2 target) {
				if (button.I1().toString().equals("")) return;
				button.k(createColorPulse(t2.b_2.g, 0.2f, t2.b_2.e, 0.2f));
			}
		});
		button.W0(true);
		return button;
	}

	/**
	 * Multiplies J() and z() by scale: 100 and 40 at 1.5 become 150 and 60.
	 */
	public static void scaleActor (l3.b_2 actor, float scale) {
		actor.s0(actor.J() * scale, actor.z() * scale);
	}

	public static void setLabelSize (com.badlogic.gdx.scenes.scene2d.ui.Label label, float fontSize) {
		label.L0(fontSize);
	}

	public static void scaleAllRegions (com.badlogic.gdx.graphics.g2d.d_2 atlas, float scale) {
		for (com.badlogic.gdx.graphics.g2d.e_2 region : atlas.i()) {
			region.x(scale);
		}
	}

	/**
	 * Subtracts half of J()×F() and z()×G() from the point: with x 300, J 100 and F 2, the x
	 * passed to n0 is 200.
	 */
	public static void centerActor (l3.b_2 actor, float x, float y) {
		actor.n0(x - actor.J() * actor.F() / 2, y - actor.z() * actor.G() / 2);
	}

	public static void setLabelText (n3.g_2 label, String text) {
		label.O0(text);
		// The shrink runs after the text is set, so the ratio uses the values from after the
		// change.
		SceneUtils.shrinkToFit(label);
	}

	/**
	 * The scale is set before the shrink, so a long text can still end up smaller than scale.
	 */
	public static void setLabelTextScaled (com.badlogic.gdx.scenes.scene2d.ui.Label label, String text, float scale) {
		label.O0(text);
		SceneUtils.setScaleAndFit(label, scale);
	}

	/**
	 * All three style slots share one drawable, as in createScrollView.
	 */
	public static void setScrollBackground (com.badlogic.gdx.scenes.scene2d.ui.Button button, h_2 tex) {
		final l_2 drawable = new l_2(tex);
		button.E1(new n3.a_2.b_2(drawable,
			drawable,
			drawable));
	}

	public static void setTableBackground (n3.d_2 image, h_2 tex) {
		image.F0(new l_2(tex));
	}

	/**
	 * Replaces the a field of the existing style from H1() instead of setting a new style.
	 */
	public static void setDialogBackground (n3.p_2 button, h_2 tex) {
		button.H1().a = new l_2(tex);
	}

	/**
	 * Mirrors fadeOutAndHide: sets i_2.enabled and adds a_2.v(0, 0) followed by a_2.x(1, 1, 0.5)
	 * with i3.e_2.g through k. Only then does it register the actor with D0 and queue focus.
	 */
	public static void showAndFadeIn (final l3.e_2 actor) {
		actor.u0(i_2.enabled);
		actor.p();

		actor.k(a_2.z(a_2.v(0f, 0f),
			a_2.x(1f, 1f, 0.5f, i3.e_2.g)));
		actor.C0();

		GameController.instance.D0(actor);

		CameraFocus.queueFocus(actor);
	}

	/**
	 * Mirrors delayAndHide, with a_2.g(0.3f) as the added step and D0 in place of Q0.
	 */
	public static void showActorFade (final l3.e_2 actor) {
		actor.u0(i_2.enabled);
		actor.p();
		actor.n0(0.0f, 0.0f);
		actor.k(a_2.g(0.3f));
		actor.C0();
		GameController.instance.D0(actor);
		CameraFocus.queueFocus(actor);
	}

	/**
	 * Unlike the two show methods above, D0 runs before C0, and no action is added.
	 */
	public static void showActorInstant (final l3.e_2 actor) {
		actor.u0(i_2.enabled);
		actor.p();
		actor.n0(0.0f, 0.0f);
		GameController.instance.D0(actor);
		actor.C0();
		CameraFocus.queueFocus(actor);
	}

	/**
	 * Font pages from loadFont also pass through here, so encoded .png assets work for fonts as
	 * well.
	 */
	public static h_2 loadTexture (String filename) {
		byte[] bytes = l2.i_2.e.a(filename).q();
		// Asset bytes may be stored encoded and are decoded before use.
		if (AssetCodec.isEncoded(bytes)) bytes = AssetCodec.decode(bytes);
		final k_2 pixmap = new k_2(bytes, 0, bytes.length);
		h_2 region = new h_2(new m_2(pixmap));
		// The texture holds the pixels now, so the buffer is freed.
		pixmap.a();
		return region;
	}
}
