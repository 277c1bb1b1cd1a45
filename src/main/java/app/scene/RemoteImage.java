/*
 * Shows an image from a URL. The constructor sets texture to a new 45×45 m_2 and image to a region
 * of width×height over it, so both can be used at once. A background thread then downloads the
 * bytes, copies them into a new buffer and hands the upload to i_2.a.p, after which the region is
 * resized to the downloaded image.
 */
package app.scene;

import l2.i_2;

import o3.l_2;

import t2.k_2;
import t2.m_2;

import u2.h_2;

public class RemoteImage {
	public l_2 image;
	public m_2 texture;

	public RemoteImage (String url, int width, int height) {
		texture = new m_2(45, 45, k_2.c_2.Alpha);
		image = new l_2(new h_2(texture, 0, 0, width, height));

		new Thread(new Runnable() {
			@Override
			public void run () {
				byte[] bytes = HttpUtils.fetchBytes(url);
				// When the download fails nothing more happens, and the initial 45×45 content
				// stays.
				if (bytes != null) {
					final k_2 downloaded = new k_2(bytes, 0, bytes.length);
					final int imageWidth = downloaded.N();
					final int imageHeight = downloaded.D();
					// The original size is saved in imageWidth and imageHeight because the buffer
					// is reqWidth×reqHeight, taken from i3.f_2.i, while the region is later set to
					// the original size.
					int reqWidth = i3.f_2.i(downloaded.N());
					int reqHeight = i3.f_2.i(downloaded.D());

					final k_2 pixmap = new k_2(reqWidth, reqHeight, downloaded.q());
					// The whole downloaded image is drawn into pixmap at the origin, and only
					// after this copy is downloaded.a() called.
					pixmap.h(downloaded, 0, 0, 0, 0, downloaded.N(), downloaded.D());
					downloaded.a();

					// The texture must be updated on the rendering thread.
					Runnable r = new Runnable() {
						@Override
						public void run () {
							m_2 uploaded = new m_2(pixmap);
							texture.a0(uploaded.W());
							// The pixels are in texture now: the temporary texture and the
							// padded buffer are freed.
							uploaded.a();
							pixmap.a();
							image.q().l(0, 0, imageWidth, imageHeight);
						}
					};
					i_2.a.p(r);
				}
			}
		}).start();
	}
}
