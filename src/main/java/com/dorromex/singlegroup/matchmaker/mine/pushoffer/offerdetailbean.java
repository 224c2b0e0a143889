package com.dorromex.singlegroup.matchmaker.mine.pushoffer;

import java.util.List;

/**
 * My reward as the rewardDetails response gives it, to prefill the publish screen. demand holds
 * address, age, height, income and education in that order.
 */
public class offerdetailbean {

    private List<String> demand;
    private String message_to_matchmaker;
    private String state;
    private String money;
    private String big_red_envelopes;

    public List<String> getDemand() {
        return demand;
    }

    public String getMessage_to_matchmaker() {
        return message_to_matchmaker;
    }

    public String getState() {
        return state;
    }

    public String getMoney() {
        return money;
    }

    public String getBig_red_envelopes() {
        return big_red_envelopes;
    }
}
