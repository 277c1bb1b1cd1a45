/*
 * Collects a player name and an avatar choice, stores them in preferences and sends them to the
 * backend as a sign-up. The constructor builds the widgets, hands them to the parent's D0 and then
 * attaches listeners. The save handler hides the panel, writes the name and the selected avatar
 * index to preferences, refreshes the scoreboard and settings panels, and calls Backend.signUp
 * with a failure callback and a success callback. The static signUpSucceeded and statusMessage
 * fields keep the latest sign-up result across instances. The static nameDialogOpen flag makes the
 * name field request at most one text input dialog at a time.
 */
package app.screens;

import app.assets.Assets;
import backend.Backend;
import app.ads.AppState;
import game.screen.GameController;
import game.screen.SoundManager;
import app.input.ButtonListener;
import app.storage.Preferences;
import app.scene.SceneUtils;

public class NewPlayerScreen extends l3.e_2  {

    /**
     * Sized to the full AppState.WIDTH by AppState.HEIGHT and placed at the origin, both in
     * buildUi and again in resetOverlay.
     */
    public n3.d_2 overlay;

    public n3.g_2 titleLabel;
    public n3.g_2 avatarTitleLabel;
    public n3.o_2 avatarGrid;
    public n3.p_2 saveButton;
    public n3.q_2 nameField;

    /**
     * Index 0 to 9 into avatarGrid's children. It is set by an avatar click or by
     * loadAvatarSelection and read by savePlayerData and the save handler, and it stays 0 until
     * one of those sets it.
     */
    public int selectedAvatar;

    // UI state
    public static boolean signUpSucceeded = false;
    /**
     * Static, so the latest sign-up outcome is shared by every instance; each signUp callback
     * overwrites both fields before calling showStatus.
     */
    public static String statusMessage = "";

    /**
     * buildUi must run first, because addActors and addListeners dereference the fields it
     * creates; buildUi also passes this to createNameField while construction is still running.
     */
    public NewPlayerScreen() {
        buildUi();
        addActors();
        addListeners();
    }

    /**
     * 1 while a name dialog is pending and 0 otherwise; it is static, so it covers every field
     * made by createNameField.
     */
    public static int nameDialogOpen = 0;
    /**
     * Styles a text field from the atlas cursor, selection and background regions, sizes and
     * positions it, and passes it to the parent's D0 before returning it. Its listener requests a
     * text input dialog titled with title and prefilled with the field's current text. A confirmed
     * entry goes to Backend.playerName and to the field, and both confirm and cancel reset the
     * guard.
     */
    public static n3.q_2 createNameField(final String title, final String defaultText, final t2.b_2 color, final float x, final float y, final int align,
                                                    final float width, final float height, final l3.e_2 parent) {

        o3.l_2 cursor = new o3.l_2(Assets.findRegion("cursor"));
        o3.l_2 selection = new o3.l_2(Assets.findRegion("tfSelection"));
        o3.l_2 background = new o3.l_2(Assets.findRegion("tfbackground"));
        n3.q_2.h_2 style = new n3.q_2.h_2(Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"), color, cursor, selection, background);

        final n3.q_2 field = new n3.q_2(defaultText, style);
        field.s0(width, height);
        field.o0(x, y, align);
        field.e1(1);
        parent.D0(field);

        // Asks for the name through the system text input dialog
        field.f1(new n3.q_2.d_2() {
            @Override
            public void a(boolean visible) {
                // Returns while a dialog is already pending, so repeated triggers before the user
                // answers don't stack dialogs.
                if (nameDialogOpen == 1) return;
                nameDialogOpen = 1;
                l2.i_2.d.f(new l2.k_2.c_2() {
                    @Override
                    public void a(String enteredName) {
                        // The name reaches the backend as soon as it is entered, before Save is
                        // pressed; savePlayerData later reads the same text back from the field.
                        Backend.playerName = enteredName;
                        showStatus(statusMessage);
                        field.i1(enteredName);
                        nameDialogOpen = 0;
                    }
                    @Override
                    public void b() {
                        // Cancelling leaves the field and Backend.playerName as they were and only
                        // reopens the guard.
                        nameDialogOpen = 0;
                    }
                }, title, field.T0(), "");

            }
        });
        return field;
    }

    public void addActors() {
        D0(overlay);
        D0(titleLabel);
        D0(avatarTitleLabel);
        D0(avatarGrid);
        D0(saveButton);
        // nameField is not passed to D0 here, because createNameField already did that with this
        // screen as its parent.
        nameField.C0();
    }

    public void addListeners() {
        saveButton.m(new ButtonListener() {
            @Override
            public void clicked(l3.f_2 event, float localX, float localY) {
                // Each button handler in this class checks this flag first and ends with
                // GameController.lockInputBriefly.
                if (!GameController.inputEnabled) return;
                SoundManager.instance.playButtonClick();
                // Local saving and the screen refresh run before the network call, so preferences
                // hold the new name and avatar even when sign-up fails.
                hide();
                savePlayerData();
                refreshScreens();

                // Assigned before signUp is called, so the avatar index is already set when the
                // request starts.
                Backend.avatarIndex = selectedAvatar;
                // The first Runnable handles failure and the second success; each writes
                // statusMessage and signUpSucceeded and then calls showStatus.
                Backend.signUp(new Runnable() {
                    @Override
                    public void run() {
                        // failure → show error message
                        statusMessage = "Sign up failed, please try later";
                        signUpSucceeded = false;
                        showStatus(statusMessage);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // success → show status message
                        statusMessage = "Sign up succeed!";
                        signUpSucceeded = true;
                        showStatus(statusMessage);
                        Backend.retryLater(0L, new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        // The leaderboard is refreshed only on success, so a failed sign-up leaves
                        // its scores unchanged.
                        LeaderboardScreen.instance.refreshScores();
                    }
                });

                GameController.lockInputBriefly();
            }
        });
    }

    public void buildUi() {
        // --- Overlay ---
        overlay = new n3.d_2(Assets.findRegion("overlay"));
        overlay.s0(AppState.WIDTH, AppState.HEIGHT);
        overlay.o0(0, 0, 1);

        // --- Title ---
        titleLabel = SceneUtils.createLabelFromAtlas("NEW PLAYER INFO:", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(titleLabel, 3f);
        titleLabel.o0(0, (AppState.HEIGHT / 2) - 100, 1);

        // --- Avatar Title ---
        avatarTitleLabel = SceneUtils.createLabelFromAtlas("Select Avatar", Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        SceneUtils.setLabelSize(avatarTitleLabel, 1.5f);
        avatarTitleLabel.o0(0, 100, 1);

        // --- Avatar Grid ---
        avatarGrid = new n3.o_2();
        avatarGrid.i1().o(150).e(150).h(25);

        for (int i = 0; i < 10; i++) {
            // Copying i into a final local gives each listener its own index; lambdas and inner
            // classes cannot capture the changing loop variable.
            final int index = i;
            final n3.a_2 avatar = SceneUtils.createScrollView(Assets.findRegion(Assets.avatarName(index)));
            avatar.q();
            avatar.m(new ButtonListener() {
                @Override
                public void clicked(l3.f_2 event, float localX, float localY) {
                    if (!GameController.inputEnabled) return;
                    SoundManager.instance.playButtonClick();
                    // highlight
                    for (l3.b_2 actor : avatarGrid.O0()) actor.x().d = 0.4f;
                    avatar.x().d = 1f;
                    selectedAvatar = index;
                    GameController.lockInputBriefly();
                }
            });
            avatarGrid.a1(avatar);
            if (i == 4) avatarGrid.u1();
        }
        avatarGrid.x0(-150);

        // --- Save Button ---
        saveButton = SceneUtils.createTitleLabel("SAVE", 1.5f, t2.b_2.e, Assets.findRegion("btnGreen"), Assets.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        saveButton.o0(0, -450, 1);

        nameField = NewPlayerScreen.createNameField("Player Name", "Player", t2.b_2.i, 0, 300, 1, 400, 70, this);

    }

    public static void showStatus(String message) {
    }

    /**
     * Writes the field text under "PlayerName" and selectedAvatar under "PlayerAvatar", then
     * flushes once; PlayerStatsScreen.refreshData reads these same keys back.
     */
    public void savePlayerData() {
        l2.p_2 prefs = Preferences.instance.prefs;
        String playerName = nameField.T0();
        prefs.putString("PlayerName", playerName);
        prefs.e("PlayerAvatar", selectedAvatar);

        prefs.flush();
    }

    public void loadAvatarSelection() {
        // The saved value is used as a position in the grid's child list, so it must lie between 0
        // and 9 or get(saved) fails.
        int saved = Preferences.instance.prefs.h("PlayerAvatar");
        n3.a_2 selectedActor = (n3.a_2) avatarGrid.O0().get(saved);

        // Dim them all first
        for (l3.b_2 actor : avatarGrid.O0()) actor.x().d = 0.4f;

        // Highlight the selected one
        selectedActor.x().d = 1f;
        selectedAvatar = saved;
        // Restores the highlight and selectedAvatar from preferences before showing this panel, so
        // the grid opens on the stored choice.
        SceneUtils.showActorInstant(this);
    }

    public void refreshScreens() {
        GameController.instance.scoreboard.loadPlayerInfo();
        GameController.instance.settingsPanel.refreshData();
    }

    /**
     * Repeats buildUi's sizing with the current AppState.WIDTH and AppState.HEIGHT values.
     */
    public void resetOverlay() {
        overlay.s0(AppState.WIDTH, AppState.HEIGHT);
        overlay.o0(0, 0, 1);
    }

    /**
     * Same effect as hide: the panel is removed through hideImmediately, with no fade.
     */
    public void close() {
        hide();
    }

    public void hide() {
        SceneUtils.hideImmediately(this);
    }

}
