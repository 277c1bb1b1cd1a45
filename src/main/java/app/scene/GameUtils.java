/*
 * Saves and restores card lists, loads cross-promotion entries, formats currency and maps credit
 * indexes to names. saveItemList writes a list to Preferences as ",rank|suit" pairs. parseItemList
 * reads that format back and matches each pair against CatalogHolder.instance.cards through
 * findItemByIdAndType. loadCrossPromoData fetches JSON through HttpUtils on a new thread. It then
 * builds RemoteImage icons inside a Runnable handed to i_2.a.p and passes them to
 * GameController.instance.helpPanel.
 */
package app.scene;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import l2.i_2;

import app.poker.Card;
import app.poker.CatalogHolder;
import game.screen.GameController;

import t2.m_2;

import app.storage.Preferences;

public class GameUtils {
	/**
	 * Builds a probe Card from the parsed rank and the suit at ordinal type, and returns the
	 * catalog card whose Card.compare against it is 0, or null if none matches. Example: id "12",
	 * type "0" probes rank 12 with Card.Suit.values()[0]. Non-numeric input throws
	 * NumberFormatException, and an out-of-range type throws ArrayIndexOutOfBoundsException.
	 */
	public static Card findItemByIdAndType (String id, String type) {
		final Card item = new Card(Integer.parseInt(id), Card.Suit.values()[Integer.parseInt(type)]);
		for (final Card card : CatalogHolder.instance.cards) {
			if (Card.compare(card, item) == 0) return card;
		}
		return null;
	}

	// Entries are stored as ",rank|suit,rank|suit...".
	public static void parseItemList (String data, p3.a_2<Card> itemList) {
		// Strings of length 0 to 2, such as "" or ",5", are ignored, since one stored pair like
		// ",5|2" is already four characters.
		if (data.length() <= 2) return;
		// substring(1) drops the leading comma before splitting: ",5|2,12|0" gives "5|2" and
		// "12|0", read as rank 5 with suit ordinal 2, then rank 12 with ordinal 0.
		final String[] itemStrings = data.substring(1, data.length()).split(",");
		for (int i = 0; i < itemStrings.length; i++) {
			final String[] args = itemStrings[i].split("\\|");
			itemList.b(GameUtils.findItemByIdAndType(args[0], args[1]));
		}
	}

	public static void loadCrossPromoData () {
		// The fetch and the parsing run on a new thread, so the caller does not wait for the
		// network.
		new Thread(new Runnable() {
			@Override
			public void run () {
				// The crosspromo.url system property, when set, replaces the built-in endpoint.
				final String response = HttpUtils.fetchText(System.getProperty("crosspromo.url", "https://api.crosspromo.example/z/com.example.cardgame"));
				final JsonReader reader = new JsonReader();
				// An exception anywhere in this block is caught, and then no Runnable is posted
				// and no buttons are added.
				try {
					final JsonValue root = reader.parse(response);
					final JsonValue crossData = root.z("crossData");
					final List<JsonValue> games = new ArrayList<JsonValue>();
					for (int i = 0; i < crossData.k; i++) {
						final JsonValue node = crossData.y(i);
						games.add(node);
					}
					Collections.shuffle(games);
					// The list is shuffled before the cut, so the kept games vary from call to
					// call: with 11 entries, 8 random ones are kept; with 5, all 5 are kept in
					// shuffled order.
					final int numGames = (games.size() > 8) ? 8 : games.size();
					final String[] iconUrls = new String[numGames];
					final String[] names = new String[numGames];
					final String[] packageUrls = new String[numGames];
					// The three arrays stay index-aligned, so names[i], packageUrls[i] and
					// iconUrls[i] describe the same game.
					for (int i = 0; i < numGames; i++) {
						names[i] = games.get(i).I("name_vi");
						packageUrls[i] = games.get(i).I("packageUrl");
						iconUrls[i] = games.get(i).I("icon128");
					}
					// Building the RemoteImage objects and calling addGameButtons happen inside
					// this Runnable, which is handed to i_2.a.p instead of running on the worker
					// thread.
					final Runnable r = new Runnable() {
						@Override
						public void run () {
							final m_2[] textures = new m_2[iconUrls.length];
							for (int i = 0; i < iconUrls.length; i++) {
								// Each RemoteImage starts its own download thread; its texture
								// field is taken here at once, before that download ends, and
								// given Linear through D.
								final RemoteImage remoteImage = new RemoteImage(iconUrls[i], 180, 180);
								textures[i] = remoteImage.texture;
								textures[i].D(m_2.b_2.Linear, m_2.b_2.Linear);
							}
							GameController.instance.helpPanel.addGameButtons(names, textures, packageUrls);
						}
					};
					i_2.a.p(r);
				} catch (Exception e) {
				}
			}
		}).start();
	}

	public static void saveItemList (final p3.a_2<Card> itemList, final String itemListName) {
		String columnString = "";
		// Each card appends ",rank|suitOrdinal", so two cards give for example ",5|2,12|0", the
		// format parseItemList reads; an empty list stores "".
		for (int i = 0; i < itemList.b; i++) {
			columnString = columnString + "," + itemList.get(i).rank + "|" + itemList.get(i).suit.ordinal();
		}
		Preferences.instance.prefs.putString(itemListName, columnString);
		Preferences.instance.prefs.flush();
	}

	/**
	 * Keeps Locale.US grouping but swaps the separator for '.'. 1234567 becomes "$1.234.567", 999
	 * becomes "$999", and -5 becomes "$-5".
	 */
	public static String formatCurrency (final long currency) {
		final DecimalFormat formatter = (DecimalFormat)NumberFormat.getInstance(Locale.US);
		final DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
		symbols.setGroupingSeparator('.');
		formatter.setDecimalFormatSymbols(symbols);
		return "$" + formatter.format(currency);
	}

	/**
	 * Maps 0 to 12 to fixed credit names; any other index, negatives included, returns the
	 * four-character string "null", not a null reference.
	 */
	public static String getCreditName (int idx) {
		String name;
		switch (idx) {
			case 0:
				name = "Tester01";
				break;
			case 1:
				name = "Tester02";
				break;
			case 2:
				name = "Tester03";
				break;
			case 3:
				name = "Tester04";
				break;
			case 4:
				name = "Tester05";
				break;
			case 5:
				name = "Tester06";
				break;
			case 6:
				name = "Tester07";
				break;
			case 7:
				name = "Tester08";
				break;
			case 8:
				name = "Tester09";
				break;
			case 9:
				name = "Tester10";
				break;
			case 10:
				name = "Tester11";
				break;
			case 11:
				name = "Tester12";
				break;
			case 12:
				name = "Tester13";
				break;
			default:
				name = "null";
				break;
		}
		return name;
	}
}
