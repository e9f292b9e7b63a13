/*
 * Detail screen for one match, picked from the match lists cached in `CallServiceSingletonFlag`.
 * The match day comes from the singleton's current fragment index, and the match within it from
 * the `MATCH_POSITION` intent extra. `initGUI` fills the header, zone name, formatted date, team
 * names with flag images and scores, then card counts. It finally adds scorer rows, inflated from
 * `scorer_table_row`, to the statistics table.
 */
package com.minotix.qualifiers;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.minotix.qualifiers.pojos.Match;
import com.minotix.qualifiers.util.CallServiceSingletonFlag;
import com.minotix.qualifiers.util.GeneralConstants;
import com.minotix.qualifiers.util.IntentConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DetailMatchView extends Activity {

    private Match matchSelected;
    private String matchDateStr;

    private TextView detHeader;
    private TextView detBrasil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before `initGUI`, whose `findViewById` calls need this layout.
        setContentView(R.layout.detail_match);
        // Runs before `initGUI` because that method reads `matchSelected` and `matchDateStr`,
        // which this sets.
        getBundleData();
        initGUI();
    }

    private void getBundleData() {
        // The launching intent must carry extras; `getExtras()` returning null would throw here.
        int matchPosition = getIntent().getExtras().getInt(IntentConstants.MATCH_POSITION);
        // Uses the same singleton match-day index as the next line, so the date and the match come
        // from one match day; the list must already be filled.
        matchDateStr = CallServiceSingletonFlag.getInstance().getMatches().get(CallServiceSingletonFlag.getInstance().getCurrentFragment()).getDateMatch();
        matchSelected = CallServiceSingletonFlag.getInstance().getMatches().get(CallServiceSingletonFlag.getInstance().getCurrentFragment()).getMatches().get(matchPosition);
    }

    private void initGUI() {
        
        detHeader = (TextView) findViewById(R.id.textViewDetElim);
        detBrasil = (TextView) findViewById(R.id.textViewDetBr);
        detHeader.setText(R.string.titleheaderSP);
        detBrasil.setText(R.string.titlebraSP);
        
        TextView zoneText = (TextView) findViewById(R.id.dZoneText);
        TextView dateMatch = (TextView) findViewById(R.id.dDateMatch);

        ImageView localTeamImg = (ImageView) findViewById(R.id.dLocalTeamImg);
        TextView localTeamName = (TextView) findViewById(R.id.dLocalTeamText);
        TextView localTeamScore = (TextView) findViewById(R.id.dLocalTeamScore);

        ImageView visitTeamImg = (ImageView) findViewById(R.id.dVisitTeamImg);
        TextView visitTeamName = (TextView) findViewById(R.id.dVisitTeamText);
        TextView visitTeamScore = (TextView) findViewById(R.id.dVisitTeamScore);

        TableLayout tableStadistics = (TableLayout) findViewById(R.id.dTableStadistics);

        TextView tableLocalTeamName = (TextView) findViewById(R.id.dTableLocalTeamText);
        TextView tableVisitTeamName = (TextView) findViewById(R.id.dTableVisitTeamText);

        TextView yellowCardsLabel = (TextView) findViewById(R.id.dYellowCardsLabel);
        TextView localYellowCards = (TextView) findViewById(R.id.dLocalYellowCards);
        TextView visitYellowCards = (TextView) findViewById(R.id.dVisitYellowCards);

        TextView redCardsLabel = (TextView) findViewById(R.id.dRedCardsLabel);
        TextView localRedCards = (TextView) findViewById(R.id.dLocalRedCards);
        TextView visitRedCards = (TextView) findViewById(R.id.dVisitRedCards);

        TextView scorersLabel = (TextView) findViewById(R.id.dScorersLabel);
        TextView localTeamScorers = (TextView) findViewById(R.id.dLocalScorers);
        TextView visitTeamScorers = (TextView) findViewById(R.id.dVisitScorers);

        // Zone name stored in the singleton by `MatchesView`.
        zoneText.setText(CallServiceSingletonFlag.getInstance().getZoneSelected());

        // Maps a team name to the drawable resource id of its flag.
        GeneralConstants flags = new GeneralConstants();

        // No locale is given, so day and month names follow the device's default locale.
        SimpleDateFormat formatDatePrint = new SimpleDateFormat("EEEE d MMMM yyyy");
        // The cached date is expected as yyyy-MM-dd; any other form throws `ParseException`.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The print pattern yields four space-separated words; `replace` turns every space
            // into " de ", then `replaceFirst` restores the first one, so "W D M Y" becomes "W D
            // de M de Y".
            matchDateStr = formatDatePrint.format(formatDate.parse(matchDateStr));
            matchDateStr = matchDateStr.replace(" ", " de ");
            matchDateStr = matchDateStr.replaceFirst(" de ", " ");
            dateMatch.setText(matchDateStr);
            localTeamImg.setImageResource(flags.getImgRes(matchSelected.getLocalTeamName()));
            String nameLocal = matchSelected.getLocalTeamName();
            localTeamName.setText(nameLocal);
            // `String.valueOf` always passes text; an int given straight to `setText` would pick
            // the resource-id overload instead.
            localTeamScore.setText(String.valueOf(matchSelected.getGoalLocalTeam()));

            visitTeamImg.setImageResource(flags.getImgRes(matchSelected.getVisitTeamName()));
            String nameVisit = matchSelected.getVisitTeamName();
            visitTeamName.setText(nameVisit);
            visitTeamScore.setText(String.valueOf(matchSelected.getGoalVisitTeam()));

            tableLocalTeamName.setText(nameLocal);
            tableVisitTeamName.setText(nameVisit);

            // If either name is over 10 characters, all four name labels shrink by 4 px.
            // `getTextSize` is in pixels, so the unit matches `COMPLEX_UNIT_PX`.
            if (nameLocal.length() > 10 || nameVisit.length() > 10) {
                localTeamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, localTeamName.getTextSize() - 4);
                visitTeamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, visitTeamName.getTextSize() - 4);
                tableLocalTeamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableLocalTeamName.getTextSize() - 4);
                tableVisitTeamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tableVisitTeamName.getTextSize() - 4);
            }
            localYellowCards.setText(String.valueOf(matchSelected.getTaLocalTeam()));
            visitYellowCards.setText(String.valueOf(matchSelected.getTaVisitTeam()));

            localRedCards.setText(String.valueOf(matchSelected.getTrLocalTeam()));
            visitRedCards.setText(String.valueOf(matchSelected.getTrVisitTeam()));

            String[] localScorersVec = new String[0];
            // `"".split(",")` returns one empty element, so without this check an empty scorer
            // list would add one blank row.
            if (!matchSelected.getScorersLocalTeam().equals("")) {
                localScorersVec = matchSelected.getScorersLocalTeam().split(",");
            }

            String[] visitScorersVec = new String[0];
            if (!matchSelected.getScorersVisitTeam().equals("")) {
                visitScorersVec = matchSelected.getScorersVisitTeam().split(",");
            }

            // No rows are added when neither team has scorers.
            if (localScorersVec.length > 0 || visitScorersVec.length > 0) {
                if (localScorersVec == null) {

                    if (visitScorersVec.length == localScorersVec.length) {
                        localTeamScorers.setText(localScorersVec[0]);
                        visitTeamScorers.setText(visitScorersVec[0]);

                        LayoutInflater inflater2 = LayoutInflater.from(getApplicationContext());
                        for (int i = 1; i < visitScorersVec.length; i++) {
                            View tr2 = inflater2.inflate(R.layout.scorer_table_row, null, false);
                            TextView localTeamScorerRow = (TextView) tr2.findViewById(R.id.dLocalScorersRow);
                            TextView visitTeamScorerRow = (TextView) tr2.findViewById(R.id.dVisitScorersRow);

                            visitTeamScorerRow.setText(visitScorersVec[i]);
                            localTeamScorerRow.setText(localScorersVec[i]);

                            tableStadistics.addView(tr2);
                        }
                    }
                } else {

                    LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                    // One row per local scorer, with only the local column filled.
                    for (int i = 0; i < localScorersVec.length; i++) {
                        View tr = inflater.inflate(R.layout.scorer_table_row, null, false);
                        TextView localTeamScorerRow = (TextView) tr.findViewById(R.id.dLocalScorersRow);
                        localTeamScorerRow.setText(localScorersVec[i]);
                        tableStadistics.addView(tr);
                    }
                }

                // One row per visiting scorer, with only the visiting column filled, so each row
                // holds a single name.
                if (visitScorersVec != null) {
                    LayoutInflater inflater2 = LayoutInflater.from(getApplicationContext());
                    for (int i = 0; i < visitScorersVec.length; i++) {
                        View tr2 = inflater2.inflate(R.layout.scorer_table_row, null, false);
                        TextView visitTeamScorerRow = (TextView) tr2.findViewById(R.id.dVisitScorersRow);
                        visitTeamScorerRow.setText(visitScorersVec[i]);
                        tableStadistics.addView(tr2);
                    }
                }
            }

        } catch (ParseException e) {
            // Everything from the date on sits inside this try, so a bad date leaves every field
            // below it unset.
            e.printStackTrace();
        }
    }

}
