/*
 * Shows a loading screen made of a background sized to AppState.WIDTH and AppState.HEIGHT, a logo,
 * a circle behind a percentage label, and a "LOADING..." caption. setProgress changes the
 * percentage text, resetLayout applies the background size again, and j applies a fixed step to
 * the circle on each call.
 */
package app.screens;

import app.ads.AppState;
import app.scene.SceneUtils;

public class LoadingScreen extends l3.e_2 {
    public n3.d_2 backgroundImage;
    public n3.d_2 logoImage;
    public n3.g_2 percentLabel;
    public n3.d_2 loadingCircle;

    public LoadingScreen() {
        backgroundImage = new n3.d_2(SceneUtils.loadTexture("UI/backgroundStart.jpg"));
        backgroundImage.s0(AppState.WIDTH, AppState.HEIGHT);
        backgroundImage.o0(0, 0, 1);

        logoImage = new n3.d_2(SceneUtils.loadTexture("Preload/logo.png"));
        logoImage.o0(0, 170, 1);

        loadingCircle = new n3.d_2(SceneUtils.loadTexture("Preload/loading_circle.png"));
        SceneUtils.scaleActor(loadingCircle, 0.25f);
        loadingCircle.l0(1);

        percentLabel = SceneUtils.createLabelFromFont("0%", "Saira_ExtraBold");
        percentLabel.o0(0, -200, 1);

        // The circle takes percentLabel's L(1) and N(1) before setLabelSize is applied to the
        // label.
        loadingCircle.o0(percentLabel.L(1), percentLabel.N(1), 1);
        SceneUtils.setLabelSize(percentLabel, 2);

        n3.g_2 loadingText = SceneUtils.createLabelFromFont("LOADING...", "Saira_ExtraBold");
        SceneUtils.setLabelSize(loadingText, 2);
        loadingText.o0(0, -350, 1);

        D0(backgroundImage);
        D0(logoImage);
        D0(loadingText);
        D0(loadingCircle);
        D0(percentLabel);
    }

    // Cập nhật tiến trình loading (0–100%)
    public void setProgress(int percent) {
        // There is no clamping: setProgress(150) shows "150%".
        percentLabel.O0(percent + "%"); // hiển thị lên label
    }

    // Reset lại layout của ảnh nền
    public void resetLayout() {
        backgroundImage.s0(AppState.WIDTH, AppState.HEIGHT);
        backgroundImage.o0(0, 0, 1);
    }

    // Xoay vòng loading (chạy hiệu ứng liên tục, mỗi frame)
    @Override
    public void j(float delta) {
        // The -1 step does not use delta, so the circle turns the same amount on each call.
        super.j(delta);

        // Xoay loadingCircle quanh tâm
        loadingCircle.e0(-1f);
    }
}
