/*
 * Builds a 13-card arrangement layer for the Player that GameScreen.instance.table.getDealer()
 * returns, laid out as two rows of five and one row of three, with a dim image, a label and a
 * result icon for each row. Dragging a card and releasing it over another swaps the two entries in
 * cards and calls board.moveSlot with the same indices, so cards[i] stays paired with board slot
 * i; animateCardsToSlots then targets slotPosition of each card's index. bindBoard, run from
 * onShow, loads the card images from board.allSlots() and registers the board listeners that fill
 * cardLabels and resultIcons. The swap, finish and bonus buttons end in swapRows or finishArrange.
 */
package app.screens;

import app.ads.AppState;
import app.assets.Assets;
import app.input.ButtonListener;
import app.poker.Card;
import app.poker.CatalogHolder;
import app.poker.Player;
import app.poker.PokerTable;
import app.scene.SceneUtils;
import app.style.Palette;
import app.GameMain;
import game.screen.GameController;
import game.screen.GameScreen;
import game.screen.SoundManager;

public class ArrangeScreen extends l3.e_2 {

	public n3.d_2 overlay;
	public l3.e_2 slotGroup;
	public l3.e_2 dimGroup;
	public l3.e_2 buttonGroup;

	/**
	 * Set once in the constructor; every reorder of cards is mirrored on it through moveSlot with
	 * the same two indices.
	 */
	public Player board;
	
	/**
	 * Entry i is the card in slot i; swapCards reorders the entries, and slotPosition,
	 * animateCardsToSlots and bindBoard all read them by index.
	 */
	public n3.d_2[] cards;
	/**
	 * One per row: index 0 for slots 0-4, 1 for slots 5-9 and 2 for slots 10-12, matching the row
	 * numbers the board listeners pass in.
	 */
	public n3.g_2[] cardLabels;
	public n3.d_2[] resultIcons;
	
	public n3.a_2 swapButton;
	public n3.a_2 finishButton;
	public n3.a_2 mauBinhButton;

	public ArrangeScreen() {
		overlay = new n3.d_2(Assets.findRegion("overlay"));
		overlay.s0(AppState.WIDTH, AppState.HEIGHT);
		overlay.o0(0F, 0F, 1);
		
		slotGroup = new l3.e_2();
		dimGroup = new l3.e_2();
		dimGroup.u0(l3.i_2.disabled);
		buttonGroup = new l3.e_2();
		
		// put actors on
		D0(overlay);
		D0(slotGroup);
		D0(dimGroup);
		D0(buttonGroup);

		// linking data
		board = GameScreen.instance.table.getDealer();
		// All 13 entries start from the same region, Assets.indexString(0); bindBoard later gives
		// each one the region of its board card.
		this.cards = new n3.d_2[13];
		for (int i = 0; i < this.cards.length; i++) {
			n3.d_2 card = new n3.d_2(Assets.findRegion(Assets.indexString(0)));
			SceneUtils.scaleActor(card, 1.7F);
			this.cards[i] = card;
			slotGroup.D0(card);
		}
		// Must follow the loop, because slotPosition reads cards[0].J() and z(); the dim, label
		// and icon placement below reads cards 0, 5 and 10 after this call.
		placeCardsInSlots();

		// row dim overlays
		for (int i = 0; i < 3; i++) {
			n3.d_2 dim = new n3.d_2(Assets.findRegion("overlay_black"));
			dimGroup.D0(dim);
			placeDimImage(dim, i);
		}
		this.cardLabels = new n3.g_2[3];
		for (int i = 0; i < 3; i++) {
			n3.g_2 cardLabel = SceneUtils.createLabelFromAtlas("Mậu thầu", Assets.loadTexture("Fonts/font_yellow.fnt"));
			cardLabel.i0(t2.b_2.x);
			SceneUtils.setLabelSize(cardLabel, 0.75F);
			this.cardLabels[i] = cardLabel;
			cardLabel.J0(8);
			this.dimGroup.D0(cardLabel);
			placeCardLabel(cardLabel, i);
		}
		this.resultIcons = new n3.d_2[3];
		for (int i = 0; i < 3; i++) {
			n3.d_2 resultIcon = new n3.d_2(Assets.findRegion("imgTrue"));
			this.resultIcons[i] = resultIcon;
			SceneUtils.scaleActor(resultIcon, .6F);
			dimGroup.D0(resultIcon);
		}
		placeResultIcons();
		
		// controls
		setupCardDrag();

		swapButton = SceneUtils.createScrollView(Assets.findRegion("btnSwap"));
		SceneUtils.scaleActor(swapButton, .5F);
		// Reads cards[5], the first middle-row card, so it depends on the card placement done
		// above.
		swapButton.o0(-AppState.WIDTH / 2 + 50, cards[5].N(4) - 10F, 8);
		finishButton = SceneUtils.createScrollView(Assets.findRegion("btnXepXong"));
		finishButton.o0(AppState.WIDTH / 2 - 30, -AppState.HEIGHT / 2 + 30, 20);
		finishButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				GameController.lockInputBriefly();

				finishArrange();
			}
		});

		swapButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				GameController.lockInputBriefly();

				swapRows();
			}
		});
		
		mauBinhButton = SceneUtils.createScrollView(Assets.findRegion("btnMauBinh"));
		// Placed from finishButton's L and N values, so finishButton must be positioned first;
		// relayout keeps the same order.
		mauBinhButton.o0(finishButton.L(1), finishButton.N(2) + 50, 4);
		mauBinhButton.m(new ButtonListener() {
			public void l(l3.f_2 event, float x, float y) {
				if (!GameController.inputEnabled) return;
				SoundManager.instance.playButtonClick();
				GameController.lockInputBriefly();

				// Calls advancePhase on player 0 of the table, then takes the same finishArrange
				// path as the finish button.
				GameScreen.instance.table.players.get(0).advancePhase();
				finishArrange();
			}
		});
		mauBinhButton.l0(1);
		m3.j_2 doubleBeat = m3.a_2.i(m3.a_2.z(
			m3.a_2.w(1 + .05F, 1 + .05F, .5F),
			m3.a_2.w(1 - .1F, 1 - .1F, .5F)
		));
		mauBinhButton.k(doubleBeat);
		
		buttonGroup.D0(swapButton);
		buttonGroup.D0(finishButton);
		buttonGroup.D0(mauBinhButton);
	}

	public void setupCardDrag() {
		for (int i = 0; i < this.cards.length; i++) {
			// Captured as final so each listener keeps its own sprite even after swapCards moves
			// it to another index; the index is looked up again on release with indexOfCard.
			final n3.d_2 sprite = this.cards[i];
			sprite.m(new ButtonListener() {
				@Override
				public boolean i(l3.f_2 event, float x, float y, int pointer, int button) {
					sprite.C0();
					return super.i(event, x, y, pointer, button);
				}

				public void j(l3.f_2 event, float x, float y, int ptr) {
					// The new position comes from l2.i_2.d and GameMain.instance.camera on each
					// call, not from the x and y arguments.
					i3.m_2 trackScreenPos = new i3.m_2(l2.i_2.d.g(), l2.i_2.d.j(), 0);
					i3.m_2 trackPos = GameMain.instance.camera.b(trackScreenPos);
					sprite.o0(trackPos.a, trackPos.b, 1);

					super.j(event, x, y, ptr);
				}

				// On release the nearest overlapping card decides the swap. Both indices come from
				// indexOfCard on entries of cards, so neither is -1 here. With no overlap nothing
				// is swapped, and animateCardsToSlots still runs, targeting slotPosition of the
				// card's unchanged index.
				public void k(l3.f_2 event, float x, float y, int pointer, int button) {
					super.k(event, x, y, pointer, button);
					n3.d_2 overlap = findNearestOverlap(sprite);
					if (overlap != null) {
						int remote = indexOfCard(overlap);
						int current = indexOfCard(sprite);
						swapCards(remote, current);
						board.moveSlot(remote, current);
					}

					animateCardsToSlots();
				}
			});
		}
	}

	/**
	 * Used only to compare candidates against each other in findNearestOverlap.
	 */
	public float cardDistance(n3.d_2 c1, n3.d_2 c2) {
		return i3.l_2.a(c1.K(), c1.M(), c2.K(), c2.M());
	}

	/**
	 * Builds each card's bounds with getCardRect and collects every card other than actor
	 * (compared by identity) for which actorBounds.b returns true; the result follows cards order
	 * and can be empty.
	 */
	public p3.a_2<n3.d_2> findOverlappingCards(n3.d_2 actor) {
		p3.a_2<n3.d_2> result = new p3.a_2<>();
		i3.k_2 actorBounds = getCardRect(actor);
		for (int i = 0; i < this.cards.length; i++) {
			n3.d_2 other = this.cards[i];
			i3.k_2 otherBounds = getCardRect(other);
			if (actor != other && actorBounds.b(otherBounds))
				result.p(other);
		}
		return result;
	}

	/**
	 * Zero overlaps give null, and one overlap gives that card without measuring. Otherwise a
	 * candidate replaces the current best only when it is strictly closer, so on a tie the earlier
	 * card in cards order wins; for example, distances 30, 20, 20 pick the second card.
	 */
	public n3.d_2 findNearestOverlap(n3.d_2 actor) {
		p3.a_2<n3.d_2> overlapCards = findOverlappingCards(actor);
		int cardCount = overlapCards.b;

		if (cardCount == 0) return null;
		if (cardCount == 1) return overlapCards.get(0);
		n3.d_2 nearestCard = overlapCards.get(0);
		for (int i = 1; i < overlapCards.b; i++) {
			n3.d_2 card = overlapCards.get(i);
			float dist = cardDistance(card, actor);
			float nearestDist = cardDistance(nearestCard, actor);
			if (dist < nearestDist) nearestCard = card;
		}
		return nearestCard;
	}

	public i3.k_2 getCardRect(n3.d_2 c) {
		return new i3.k_2(c.K(), c.M(), c.J(), c.z());
	}

	/**
	 * Compares by identity and returns -1 when c is not in cards.
	 */
	public int indexOfCard(n3.d_2 c) {
		for (int i = 0; i < this.cards.length; i++)
			if (this.cards[i] == c) return i;
		return -1;
	}

	public void leave() {
		SceneUtils.delayAndHide(this);
	}

	/**
	 * Example with H = cards[0].J() + 45: slot 7 gives 7 % 5 = 2, so x = 0 and y = 0, the centre
	 * of the middle row. Slots 10, 11 and 12 give columns 0, 1 and 2, so the three-card upper row
	 * lines up with the three left columns at x = -2H, -H and 0, with y = V_DIST.
	 */
	public i3.l_2 slotPosition(int i) {
		final float H_DIST = this.cards[0].J() + 45F, V_DIST = this.cards[0].z() + 45F;
		final int COLS = 5;
		// slots 0-4 form the lower row, 5-9 the middle row, the rest the upper row
		float y;
		if (i <= 4) y = -V_DIST;
		else if (i <= 9) y = 0;
		else y = V_DIST;
		int colIndex = (i % COLS);
		float x = (colIndex - 2) * H_DIST;
		return new i3.l_2(x, y);
	}

	/**
	 * Shared by the finish button and the bonus button; the bonus button calls advancePhase before
	 * it.
	 */
	public void finishArrange() {
		leave();
		GameScreen.instance.finishCurrent();
		GameScreen.instance.hideRoundEnd();
	}

	/**
	 * Exchanges slot i with slot i + 5 for i = 0..4, so the lower row (0-4) and the middle row
	 * (5-9) trade places in both cards and board; for example, slot 2 trades with slot 7. The
	 * upper row is untouched.
	 */
	public void swapRows() {
		for (int i = 0; i < 5; i++) {
			int cardIdx = i + 5;
			swapCards(i, cardIdx);
			board.moveSlot(i, cardIdx);
		}
		animateCardsToSlots();
	}

	/**
	 * resetCardImages runs first, so every card starts at Palette.current.colors[0] before its
	 * region and color listener are set. Each color listener closes over the sprite, not its
	 * index, so it follows that sprite through later swaps. refreshBoard is called only after all
	 * board listeners are registered, and animateCardsToSlots runs last.
	 */
	public void bindBoard() {
		resetCardImages();

		for (int i = 0; i < this.cards.length; i++) {
			final n3.d_2 sprite = this.cards[i];
			Card c = board.allSlots().get(i);
			SceneUtils.setTableBackground(sprite, Assets.findRegion(Assets.indexString(CatalogHolder.instance.indexOf(c))));
			c.setColorListener(new Card.ColorListener() {
				public void onColorChanged(int color) {
					// color is used directly as an index into Palette.current.colors.
					sprite.i0(Palette.current.colors[color]);
				}
			});
		}

		board.addTurnEndListener(new Player.TurnEndListener() {
			public void onTurnEnd(int row) {
				onBoardChanged();
			}
		});

		this.board.addAnimationListener(new Player.AnimationListener() {
			public void onAnimate(int row, PokerTable.HandRank r, boolean withBonus, int firstRank) {
				String display;
				// withBonus selects describeHandAt, which also takes the row and firstRank;
				// otherwise only the rank r is described.
				if (withBonus) display = PokerTable.instance.describeHandAt(r, row, firstRank);
				else display = PokerTable.instance.describeHand(r);
				// row indexes a 3-element array, so it must be between 0 and 2. The same holds for
				// resultIcons in onFlip.
				cardLabels[row].O0(display);
			}
		});
		this.board.setFlipListener(new Player.FlipListener() {
			public void onFlip(int row, boolean valid) {
				// The icon change is wrapped in a Runnable and handed to l2.i_2.a.p instead of
				// running inside onFlip itself.
				l2.i_2.a.p(new Runnable() {
					public void run() {
						u2.h_2 icon;
						if (valid) icon = Assets.findRegion("imgTrue");
						else icon = Assets.findRegion("imgFalse");
						SceneUtils.setTableBackground(resultIcons[row], icon);
					}
				});
			}
		});
		this.board.refreshBoard();

		animateCardsToSlots();
	}

	public void resetCardImages() {
		for (int i = 0; i < this.cards.length; i++)
			this.cards[i].i0(Palette.current.colors[0]);
	}

	public void animateCardsToSlots() {
		for (int i = 0; i < this.cards.length; i++) {
			l3.b_2 card = this.cards[i];
			i3.l_2 pos = slotPosition(i);
			card.k(m3.a_2.n(pos.a, pos.b, 1, .25F));
		}
	}

	public void placeCardsInSlots() {
		for (int i = 0; i < this.cards.length; i++) {
			l3.b_2 card = this.cards[i];
			i3.l_2 pos = slotPosition(i);
			card.o0(pos.a, pos.b, 1);
		}
	}

	/**
	 * Each icon goes to the left of its row's first slot, at x = slot x - half the card width - 50
	 * and at the slot's y. For example, slot 0 at x = -2H gives -2H - J/2 - 50.
	 */
	public void placeResultIcons() {
		n3.d_2 icon1 = this.resultIcons[0];
		i3.l_2 lowerRowStart = slotPosition(0);
		icon1.o0(lowerRowStart.a - this.cards[0].J() / 2 - 50, lowerRowStart.b, 16);
		n3.d_2 icon2 = this.resultIcons[1];
		i3.l_2 middleRowStart = slotPosition(5);
		icon2.o0(middleRowStart.a - this.cards[0].J() / 2 - 50, middleRowStart.b, 16);
		n3.d_2 icon3 = this.resultIcons[2];
		i3.l_2 upperRowStart = slotPosition(10);
		icon3.o0(upperRowStart.a - this.cards[0].J() / 2 - 50, upperRowStart.b, 16);
	}

	/**
	 * Rows 0, 1 and 2 anchor on cards 0, 5 and 10, the first card of the lower, middle and upper
	 * rows; any other i falls back to cards[0]. The label goes to that card's K() + 40 and M() -
	 * 10.
	 */
	public void placeCardLabel(n3.g_2 cardLabel, int i) {
		l3.b_2 firstSlot;
		switch (i) {
			case 0: firstSlot = cards[0]; break;
			case 1: firstSlot = cards[5]; break;
			case 2: firstSlot = cards[10]; break;
			default: firstSlot = cards[0]; break;
		}
		cardLabel.n0(
			firstSlot.K() + 40,
			firstSlot.M() - 10);
	}

	/**
	 * Uses the same row-to-card mapping as placeCardLabel, with the dim image at that card's K()
	 * and M() unchanged.
	 */
	public void placeDimImage(n3.d_2 dim, int i) {
		l3.b_2 actorOnFirstSlot;
		switch (i) {
			case 0: actorOnFirstSlot = cards[0]; break;
			case 1: actorOnFirstSlot = cards[5]; break;
			case 2: actorOnFirstSlot = cards[10]; break;
			default: actorOnFirstSlot = cards[0]; break;
		}
		dim.n0(
			actorOnFirstSlot.K(),
			actorOnFirstSlot.M());
	}

	/**
	 * bindBoard runs before the fade, so the cards already carry the board's data when the group
	 * appears.
	 */
	public void onShow() {
		bindBoard();
		SceneUtils.showActorFade(this);
	}

	public void onBoardChanged() {
	}

	/**
	 * Swaps only the array entries; both callers pair it with board.moveSlot on the same indices
	 * and then call animateCardsToSlots.
	 */
	public void swapCards(int i, int j) {
		n3.d_2 tmp = cards[i];
		cards[i] = cards[j];
		cards[j] = tmp;
	}

	/**
	 * Repeats the constructor's finish, bonus and overlay placement with the current
	 * AppState.WIDTH and HEIGHT; the cards, row decorations and swap button are not moved here.
	 */
	public void relayout() {
		finishButton.o0(
			AppState.WIDTH / 2 - 30, -AppState.HEIGHT / 2 + 30, 20);
		mauBinhButton.o0(finishButton.L(1), finishButton.N(2) + 50, 4);
		overlay.s0(AppState.WIDTH, AppState.HEIGHT);
		overlay.o0(0F, 0F, 1);
	}
}
