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
		// Until the download completes, the region spans width by height over this 45x45 texture.
		texture = new m_2(45, 45, k_2.c_2.Alpha);
		image = new l_2(new h_2(texture, 0, 0, width, height));

		new Thread(new Runnable() {
			@Override
			public void run () {
				byte[] datas = HttpUtils.fetchBytes(url);
				// A failed download leaves the initial texture in place.
				if (datas != null) {
					final k_2 set = new k_2(datas, 0, datas.length);
					final int width = set.N();
					final int height = set.D();
					int reqWidth = i3.f_2.i(set.N());
					int reqHeight = i3.f_2.i(set.D());

					final k_2 pixmap = new k_2(reqWidth, reqHeight, set.q());
					pixmap.h(set, 0, 0, 0, 0, set.N(), set.D());
					set.a();

					// The texture must be updated on the rendering thread.
					Runnable r = new Runnable() {
						@Override
						public void run () {
							m_2 image1 = new m_2(pixmap);
							texture.a0(image1.W());
							// The pixels are in texture now: the temporary texture and the
							// padded buffer are freed.
							image1.a();
							pixmap.a();
							// The region is reset to the downloaded image's own size, replacing
							// the width and height passed in.
							image.q().l(0, 0, width, height);
						}
					};
					i_2.a.p(r);
				}
			}
		}).start();
	}
}
