package com.cytevik.mpos.model;

/**
 * A loyalty tier with its icon, as the tier-icon answer (LpTierModel) lists it: the same tier
 * that LoyaltyTiersResponse lists as LoyaltyTier.
 */
public class LpTier extends LoyaltyTier {
}
