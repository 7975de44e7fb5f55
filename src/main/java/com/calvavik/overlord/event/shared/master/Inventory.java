/*
 * Carries a read-only record of nullable text, whole-number, decimal, flag and list values,
 * exposed through final getters that Jackson turns into JSON properties, with unset values left
 * out. Instances come either from the public no-argument constructor, which leaves every value
 * null, or from the nested Builder. The Builder's fluent setters collect values, and its create()
 * hands them in one call to the private all-values constructor. Numeric and flag setters come in
 * boxed and primitive pairs: Jackson's annotations send JSON input to the primitive one, while
 * Java callers can use either. The builder's list of AlgoFactors passes to the built object by
 * reference rather than as a copy.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL makes Jackson skip any property whose getter returns null, so an instance with only
 * inventoryUuid set writes a single key. An empty list is not null and is still written, as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Inventory implements JsonSchemaObject {


    /**
     * Getters are final so no subclass can change what Jackson reads, and each returns its field
     * as stored. Jackson names the JSON property by dropping the get prefix and lower-casing the
     * next letter, so this one becomes adUnitUuid.
     */
    public final String getAdUnitUuid() {
        return adUnitUuid;
    }

    public final String getAffiliateNetwork() {
        return affiliateNetwork;
    }

    /**
     * Returns the very list held in the field, not a copy. Changes made through it, or through the
     * Builder that produced this object, show up here and in later serialization.
     */
    public final List<AlgoFactors> getAlgoFactors() {
        return algoFactors;
    }

    public final String getAlgoName() {
        return algoName;
    }

    public final String getAlgoVersion() {
        return algoVersion;
    }

    public final String getBrand() {
        return brand;
    }

    public final String getClaimUuid() {
        return claimUuid;
    }

    public final String getClickLocation() {
        return clickLocation;
    }

    /**
     * Counts are boxed Long, so null stands for a value never set and is distinct from zero; a
     * count of 0 is still written to JSON.
     */
    public final Long getCommentsCount() {
        return commentsCount;
    }

    /**
     * Flags are boxed Boolean with three states: null when never set, which NON_NULL omits, and
     * true or false, both of which are written.
     */
    public final Boolean getConquestingFlag() {
        return conquestingFlag;
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getDeepLinkUrlScheme() {
        return deepLinkUrlScheme;
    }

    /**
     * Amounts and prices are boxed Double with no rounding or range check, so a value such as 12.5
     * comes back exactly as the builder received it.
     */
    public final Double getDiscountAmount() {
        return discountAmount;
    }

    public final String getDiscountType() {
        return discountType;
    }

    public final Boolean getExclusivityFlag() {
        return exclusivityFlag;
    }

    public final String getExpirationBadge() {
        return expirationBadge;
    }

    /**
     * Dates are held as plain strings and are never parsed or validated, so any text given to the
     * builder comes back unchanged.
     */
    public final String getExpirationDate() {
        return expirationDate;
    }

    public final Double getFinalPrice() {
        return finalPrice;
    }

    public final String getInstoreType() {
        return instoreType;
    }

    public final String getInventoryAction() {
        return inventoryAction;
    }

    public final String getInventoryChannel() {
        return inventoryChannel;
    }

    public final String getInventoryName() {
        return inventoryName;
    }

    public final String getInventorySource() {
        return inventorySource;
    }

    public final String getInventoryType() {
        return inventoryType;
    }

    public final String getInventoryUuid() {
        return inventoryUuid;
    }

    public final String getLastVerifiedDate() {
        return lastVerifiedDate;
    }

    public final Long getLateralPosition() {
        return lateralPosition;
    }

    public final Boolean getMonetizableFlag() {
        return monetizableFlag;
    }

    public final Long getNoVotes() {
        return noVotes;
    }

    public final String getOnlineType() {
        return onlineType;
    }

    public final Double getOriginalPrice() {
        return originalPrice;
    }

    public final String getOutRedirectUrl() {
        return outRedirectUrl;
    }

    public final String getOutclickUuid() {
        return outclickUuid;
    }

    public final String getParentInventoryType() {
        return parentInventoryType;
    }

    public final String getParentInventoryUuid() {
        return parentInventoryUuid;
    }

    public final Boolean getPersonalizationFlag() {
        return personalizationFlag;
    }

    public final String getPersonalizationType() {
        return personalizationType;
    }

    public final Long getPosition() {
        return position;
    }

    public final Double getProximity() {
        return proximity;
    }

    public final String getProximityUnit() {
        return proximityUnit;
    }

    public final Boolean getRecommendedFlag() {
        return recommendedFlag;
    }

    public final String getRedemptionChannel() {
        return redemptionChannel;
    }

    public final String getRetailCategory() {
        return retailCategory;
    }

    public final Double getRewardsAmount() {
        return rewardsAmount;
    }

    public final Boolean getSavedFlag() {
        return savedFlag;
    }

    public final Double getSavingsAmount() {
        return savingsAmount;
    }

    public final String getSiteUuid() {
        return siteUuid;
    }

    public final String getStackedCboUuid() {
        return stackedCboUuid;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getStatusCheck() {
        return statusCheck;
    }

    public final Double getSuccessPercentage() {
        return successPercentage;
    }

    public final Long getUsedByCount() {
        return usedByCount;
    }

    public final Long getYesVotes() {
        return yesVotes;
    }

    /**
     * Every field is final and is assigned exactly once, by one of the two constructors. Nothing
     * in the class reassigns them afterwards, though the list in algoFactors can still be modified
     * in place.
     */
    private final Double discountAmount;

    private final String discountType;

    private final String affiliateNetwork;

    private final String brand;

    private final String clickLocation;

    private final String adUnitUuid;

    private final Long commentsCount;

    private final Boolean personalizationFlag;

    private final Boolean conquestingFlag;

    private final String outclickUuid;

    private final String outRedirectUrl;

    private final String deepLinkUrl;

    private final String deepLinkUrlScheme;

    private final String startDate;

    private final Boolean exclusivityFlag;

    private final String expirationDate;

    private final String expirationBadge;

    private final String parentInventoryType;

    private final String parentInventoryUuid;

    private final String inventoryUuid;

    private final String inventoryName;

    private final String inventorySource;

    private final String inventoryAction;

    private final String inventoryChannel;

    private final String instoreType;

    private final String onlineType;

    private final String redemptionChannel;

    private final String inventoryType;

    private final String lastVerifiedDate;

    private final Boolean monetizableFlag;

    private final Double proximity;

    private final String proximityUnit;

    private final Boolean recommendedFlag;

    private final String retailCategory;

    private final Long position;

    private final Long lateralPosition;

    private final Boolean savedFlag;

    private final String stackedCboUuid;

    private final Double successPercentage;

    private final Long usedByCount;

    private final Long yesVotes;

    private final Long noVotes;

    private final Double originalPrice;

    private final Double finalPrice;

    private final Double savingsAmount;

    private final String siteUuid;

    private final String claimUuid;

    private final String statusCheck;

    private final Double rewardsAmount;

    private final String personalizationType;

    private final String algoName;

    private final String algoVersion;

    /**
     * Null when the no-argument constructor is used. Through Builder.create it is the builder's
     * list, empty unless filled or replaced with null. The first path omits the key from JSON,
     * while the second writes at least algoFactors: [].
     */
    private final List<AlgoFactors> algoFactors;


    /**
     * Final fields must be assigned in every constructor, so each one is set to null explicitly.
     * Serializing the result with NON_NULL yields an empty JSON object, {}.
     */
    public Inventory() {
        this.discountAmount = null;

        this.discountType = null;

        this.affiliateNetwork = null;

        this.brand = null;

        this.clickLocation = null;

        this.adUnitUuid = null;

        this.commentsCount = null;

        this.personalizationFlag = null;

        this.conquestingFlag = null;

        this.outclickUuid = null;

        this.outRedirectUrl = null;

        this.deepLinkUrl = null;

        this.deepLinkUrlScheme = null;

        this.startDate = null;

        this.exclusivityFlag = null;

        this.expirationDate = null;

        this.expirationBadge = null;

        this.parentInventoryType = null;

        this.parentInventoryUuid = null;

        this.inventoryUuid = null;

        this.inventoryName = null;

        this.inventorySource = null;

        this.inventoryAction = null;

        this.inventoryChannel = null;

        this.instoreType = null;

        this.onlineType = null;

        this.redemptionChannel = null;

        this.inventoryType = null;

        this.lastVerifiedDate = null;

        this.monetizableFlag = null;

        this.proximity = null;

        this.proximityUnit = null;

        this.recommendedFlag = null;

        this.retailCategory = null;

        this.position = null;

        this.lateralPosition = null;

        this.savedFlag = null;

        this.stackedCboUuid = null;

        this.successPercentage = null;

        this.usedByCount = null;

        this.yesVotes = null;

        this.noVotes = null;

        this.originalPrice = null;

        this.finalPrice = null;

        this.savingsAmount = null;

        this.siteUuid = null;

        this.claimUuid = null;

        this.statusCheck = null;

        this.rewardsAmount = null;

        this.personalizationType = null;

        this.algoName = null;

        this.algoVersion = null;

        this.algoFactors = null;

    }

    /**
     * Reached only from Builder.create. The parameter order differs from the getter order, and
     * many neighbouring parameters share a type, so the call in create must list arguments in
     * exactly this order. Swapping two String arguments still compiles and silently moves values
     * between properties.
     */
    private Inventory(Double discountAmount, String discountType, String affiliateNetwork, String brand, String clickLocation, String adUnitUuid, Long commentsCount, Boolean personalizationFlag, Boolean conquestingFlag, String outclickUuid, String outRedirectUrl, String deepLinkUrl, String deepLinkUrlScheme, String startDate, Boolean exclusivityFlag, String expirationDate, String expirationBadge, String parentInventoryType, String parentInventoryUuid, String inventoryUuid, String inventoryName, String inventorySource, String inventoryAction, String inventoryChannel, String instoreType, String onlineType, String redemptionChannel, String inventoryType, String lastVerifiedDate, Boolean monetizableFlag, Double proximity, String proximityUnit, Boolean recommendedFlag, String retailCategory, Long position, Long lateralPosition, Boolean savedFlag, String stackedCboUuid, Double successPercentage, Long usedByCount, Long yesVotes, Long noVotes, Double originalPrice, Double finalPrice, Double savingsAmount, String siteUuid, String claimUuid, String statusCheck, Double rewardsAmount, String personalizationType, String algoName, String algoVersion, List<AlgoFactors> algoFactors) {
        // Each argument is stored as given with no check. Null is accepted for any property and
        // means that property is left out of JSON.
        this.discountAmount = discountAmount;

        this.discountType = discountType;

        this.affiliateNetwork = affiliateNetwork;

        this.brand = brand;

        this.clickLocation = clickLocation;

        this.adUnitUuid = adUnitUuid;

        this.commentsCount = commentsCount;

        this.personalizationFlag = personalizationFlag;

        this.conquestingFlag = conquestingFlag;

        this.outclickUuid = outclickUuid;

        this.outRedirectUrl = outRedirectUrl;

        this.deepLinkUrl = deepLinkUrl;

        this.deepLinkUrlScheme = deepLinkUrlScheme;

        this.startDate = startDate;

        this.exclusivityFlag = exclusivityFlag;

        this.expirationDate = expirationDate;

        this.expirationBadge = expirationBadge;

        this.parentInventoryType = parentInventoryType;

        this.parentInventoryUuid = parentInventoryUuid;

        this.inventoryUuid = inventoryUuid;

        this.inventoryName = inventoryName;

        this.inventorySource = inventorySource;

        this.inventoryAction = inventoryAction;

        this.inventoryChannel = inventoryChannel;

        this.instoreType = instoreType;

        this.onlineType = onlineType;

        this.redemptionChannel = redemptionChannel;

        this.inventoryType = inventoryType;

        this.lastVerifiedDate = lastVerifiedDate;

        this.monetizableFlag = monetizableFlag;

        this.proximity = proximity;

        this.proximityUnit = proximityUnit;

        this.recommendedFlag = recommendedFlag;

        this.retailCategory = retailCategory;

        this.position = position;

        this.lateralPosition = lateralPosition;

        this.savedFlag = savedFlag;

        this.stackedCboUuid = stackedCboUuid;

        this.successPercentage = successPercentage;

        this.usedByCount = usedByCount;

        this.yesVotes = yesVotes;

        this.noVotes = noVotes;

        this.originalPrice = originalPrice;

        this.finalPrice = finalPrice;

        this.savingsAmount = savingsAmount;

        this.siteUuid = siteUuid;

        this.claimUuid = claimUuid;

        this.statusCheck = statusCheck;

        this.rewardsAmount = rewardsAmount;

        this.personalizationType = personalizationType;

        this.algoName = algoName;

        this.algoVersion = algoVersion;

        // Keeps the caller's list reference. The builder passes its own list here, so the built
        // object and the builder share it.
        this.algoFactors = algoFactors;

    }

    @JsonIgnoreType
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "create")
    public static class Builder {

        /**
         * Builder fields are mutable and start null, so any property not set before create()
         * reaches the built object as null.
         */
        private Double discountAmount;

        private String discountType;

        private String affiliateNetwork;

        private String brand;

        private String clickLocation;

        private String adUnitUuid;

        private Long commentsCount;

        private Boolean personalizationFlag;

        private Boolean conquestingFlag;

        private String outclickUuid;

        private String outRedirectUrl;

        private String deepLinkUrl;

        private String deepLinkUrlScheme;

        private String startDate;

        private Boolean exclusivityFlag;

        private String expirationDate;

        private String expirationBadge;

        private String parentInventoryType;

        private String parentInventoryUuid;

        private String inventoryUuid;

        private String inventoryName;

        private String inventorySource;

        private String inventoryAction;

        private String inventoryChannel;

        private String instoreType;

        private String onlineType;

        private String redemptionChannel;

        private String inventoryType;

        private String lastVerifiedDate;

        private Boolean monetizableFlag;

        private Double proximity;

        private String proximityUnit;

        private Boolean recommendedFlag;

        private String retailCategory;

        private Long position;

        private Long lateralPosition;

        private Boolean savedFlag;

        private String stackedCboUuid;

        private Double successPercentage;

        private Long usedByCount;

        private Long yesVotes;

        private Long noVotes;

        private Double originalPrice;

        private Double finalPrice;

        private Double savingsAmount;

        private String siteUuid;

        private String claimUuid;

        private String statusCheck;

        private Double rewardsAmount;

        private String personalizationType;

        private String algoName;

        private String algoVersion;

        /**
         * Starts as an empty ArrayList, so addAlgoFactors works without a prior call to
         * algoFactors(List). A builder that never touches the list still produces an empty list
         * rather than null.
         */
        private List<AlgoFactors> algoFactors = new ArrayList<>();


        /**
         * Each setter overwrites its field and returns this for chaining. Calling one twice keeps
         * only the last value, and passing null clears a value set earlier.
         */
        public final Builder adUnitUuid(final String adUnitUuid) {
            this.adUnitUuid = adUnitUuid;

            return this;
        }

        @JsonIgnore
        public final Builder addAlgoFactors(final AlgoFactors algoFactors) {
            this.algoFactors.add(algoFactors);

            return this;
        }

        public final Builder affiliateNetwork(final String affiliateNetwork) {
            this.affiliateNetwork = affiliateNetwork;

            return this;
        }

        /**
         * Replaces the whole list with the caller's reference and discards anything added before.
         * For example, addAlgoFactors(a) followed by algoFactors(listOfB) leaves only b. Later
         * addAlgoFactors calls write into the caller's list, so that list must accept additions.
         */
        public final Builder algoFactors(final List<AlgoFactors> algoFactors) {
            this.algoFactors = algoFactors;

            return this;
        }

        public final Builder algoName(final String algoName) {
            this.algoName = algoName;

            return this;
        }

        public final Builder algoVersion(final String algoVersion) {
            this.algoVersion = algoVersion;

            return this;
        }

        public final Builder brand(final String brand) {
            this.brand = brand;

            return this;
        }

        public final Builder claimUuid(final String claimUuid) {
            this.claimUuid = claimUuid;

            return this;
        }

        public final Builder clickLocation(final String clickLocation) {
            this.clickLocation = clickLocation;

            return this;
        }

        @JsonIgnore
        public final Builder commentsCount(final Long commentsCount) {
            this.commentsCount = commentsCount;

            return this;
        }

        /**
         * Same pattern as the boxed count setter: Java callers may pass null, while Jackson binds
         * conquestingFlag(boolean).
         */
        @JsonIgnore
        public final Builder conquestingFlag(final Boolean conquestingFlag) {
            this.conquestingFlag = conquestingFlag;

            return this;
        }

        /**
         * Builds a new Inventory from the current builder fields through the private constructor.
         * The builder stays usable, so create() can run again after more setters. Every Inventory
         * it produces holds the builder's current algoFactors reference, so adding a factor after
         * the first create() also changes the list seen by the object already built.
         */
        public final Inventory create() {
            return new Inventory(this.discountAmount, this.discountType, this.affiliateNetwork, this.brand, this.clickLocation, this.adUnitUuid, this.commentsCount, this.personalizationFlag, this.conquestingFlag, this.outclickUuid, this.outRedirectUrl, this.deepLinkUrl, this.deepLinkUrlScheme, this.startDate, this.exclusivityFlag, this.expirationDate, this.expirationBadge, this.parentInventoryType, this.parentInventoryUuid, this.inventoryUuid, this.inventoryName, this.inventorySource, this.inventoryAction, this.inventoryChannel, this.instoreType, this.onlineType, this.redemptionChannel, this.inventoryType, this.lastVerifiedDate, this.monetizableFlag, this.proximity, this.proximityUnit, this.recommendedFlag, this.retailCategory, this.position, this.lateralPosition, this.savedFlag, this.stackedCboUuid, this.successPercentage, this.usedByCount, this.yesVotes, this.noVotes, this.originalPrice, this.finalPrice, this.savingsAmount, this.siteUuid, this.claimUuid, this.statusCheck, this.rewardsAmount, this.personalizationType, this.algoName, this.algoVersion, this.algoFactors);
        }

        public final Builder deepLinkUrl(final String deepLinkUrl) {
            this.deepLinkUrl = deepLinkUrl;

            return this;
        }

        public final Builder deepLinkUrlScheme(final String deepLinkUrlScheme) {
            this.deepLinkUrlScheme = deepLinkUrlScheme;

            return this;
        }

        /**
         * Boxed form, ignored by Jackson; the primitive overload receives JSON input. Both write
         * the same Double field, so the last call of either wins.
         */
        @JsonIgnore
        public final Builder discountAmount(final Double discountAmount) {
            this.discountAmount = discountAmount;

            return this;
        }

        /**
         * JSON entry point for discountAmount: a JSON number such as 5 arrives as 5.0 and is
         * autoboxed into the field. Because the parameter is primitive, a JSON null is coerced to
         * 0.0 under Jackson's default settings. An absent key never calls this, which leaves the
         * field null.
         */
        @JsonProperty("discountAmount")
        public final Builder discountAmount(final double discountAmount) {
            this.discountAmount = discountAmount;

            return this;
        }

        public final Builder discountType(final String discountType) {
            this.discountType = discountType;

            return this;
        }

        /**
         * Boxed flag setter kept for Java callers; Jackson uses exclusivityFlag(boolean) instead.
         */
        @JsonIgnore
        public final Builder exclusivityFlag(final Boolean exclusivityFlag) {
            this.exclusivityFlag = exclusivityFlag;

            return this;
        }

        /**
         * Receives JSON true or false. When the key is absent this is never called, so the field
         * stays null and the flag is omitted on output.
         */
        @JsonProperty("exclusivityFlag")
        public final Builder exclusivityFlag(final boolean exclusivityFlag) {
            this.exclusivityFlag = exclusivityFlag;

            return this;
        }

        public final Builder expirationBadge(final String expirationBadge) {
            this.expirationBadge = expirationBadge;

            return this;
        }

        public final Builder expirationDate(final String expirationDate) {
            this.expirationDate = expirationDate;

            return this;
        }

        /**
         * Ignored by Jackson, so finalPrice has a single JSON setter; Java callers can still pass
         * null here.
         */
        @JsonIgnore
        public final Builder finalPrice(final Double finalPrice) {
            this.finalPrice = finalPrice;

            return this;
        }

        /**
         * JSON prices bind here as primitive doubles; for example, 19.99 is stored as Double 19.99
         * with no rounding.
         */
        @JsonProperty("finalPrice")
        public final Builder finalPrice(final double finalPrice) {
            this.finalPrice = finalPrice;

            return this;
        }

        public final Builder instoreType(final String instoreType) {
            this.instoreType = instoreType;

            return this;
        }

        public final Builder inventoryAction(final String inventoryAction) {
            this.inventoryAction = inventoryAction;

            return this;
        }

        public final Builder inventoryChannel(final String inventoryChannel) {
            this.inventoryChannel = inventoryChannel;

            return this;
        }

        public final Builder inventoryName(final String inventoryName) {
            this.inventoryName = inventoryName;

            return this;
        }

        public final Builder inventorySource(final String inventorySource) {
            this.inventorySource = inventorySource;

            return this;
        }

        public final Builder inventoryType(final String inventoryType) {
            this.inventoryType = inventoryType;

            return this;
        }

        public final Builder inventoryUuid(final String inventoryUuid) {
            this.inventoryUuid = inventoryUuid;

            return this;
        }

        public final Builder lastVerifiedDate(final String lastVerifiedDate) {
            this.lastVerifiedDate = lastVerifiedDate;

            return this;
        }

        /**
         * Java-only boxed setter; lateralPosition(long) is the one Jackson calls.
         */
        @JsonIgnore
        public final Builder lateralPosition(final Long lateralPosition) {
            this.lateralPosition = lateralPosition;

            return this;
        }

        /**
         * A JSON integer such as 3 is read as long 3 and boxed into the Long field.
         */
        @JsonProperty("lateralPosition")
        public final Builder lateralPosition(final long lateralPosition) {
            this.lateralPosition = lateralPosition;

            return this;
        }

        /**
         * Boxed setter for Java use; the primitive overload is the one bound to monetizableFlag in
         * JSON.
         */
        @JsonIgnore
        public final Builder monetizableFlag(final Boolean monetizableFlag) {
            this.monetizableFlag = monetizableFlag;

            return this;
        }

        /**
         * Autoboxes the primitive into the Boolean field. Once this is called, the flag can return
         * to null only through the boxed overload.
         */
        @JsonProperty("monetizableFlag")
        public final Builder monetizableFlag(final boolean monetizableFlag) {
            this.monetizableFlag = monetizableFlag;

            return this;
        }

        /**
         * Hidden from Jackson like the other boxed setters. No check relates noVotes to yesVotes.
         */
        @JsonIgnore
        public final Builder noVotes(final Long noVotes) {
            this.noVotes = noVotes;

            return this;
        }

        /**
         * Stores the count as received; negative numbers are not rejected.
         */
        @JsonProperty("noVotes")
        public final Builder noVotes(final long noVotes) {
            this.noVotes = noVotes;

            return this;
        }

        public final Builder onlineType(final String onlineType) {
            this.onlineType = onlineType;

            return this;
        }

        /**
         * originalPrice, finalPrice and savingsAmount are stored independently, so savingsAmount
         * is never derived from the other two.
         */
        @JsonIgnore
        public final Builder originalPrice(final Double originalPrice) {
            this.originalPrice = originalPrice;

            return this;
        }

        /**
         * Bound to the originalPrice JSON key; values are stored without rounding.
         */
        @JsonProperty("originalPrice")
        public final Builder originalPrice(final double originalPrice) {
            this.originalPrice = originalPrice;

            return this;
        }

        public final Builder outRedirectUrl(final String outRedirectUrl) {
            this.outRedirectUrl = outRedirectUrl;

            return this;
        }

        public final Builder outclickUuid(final String outclickUuid) {
            this.outclickUuid = outclickUuid;

            return this;
        }

        public final Builder parentInventoryType(final String parentInventoryType) {
            this.parentInventoryType = parentInventoryType;

            return this;
        }

        public final Builder parentInventoryUuid(final String parentInventoryUuid) {
            this.parentInventoryUuid = parentInventoryUuid;

            return this;
        }

        /**
         * Boxed setter for Java callers. The flag is not tied to personalizationType, which is set
         * separately.
         */
        @JsonIgnore
        public final Builder personalizationFlag(final Boolean personalizationFlag) {
            this.personalizationFlag = personalizationFlag;

            return this;
        }

        /**
         * Jackson binds the personalizationFlag key here; the primitive is boxed into the shared
         * field.
         */
        @JsonProperty("personalizationFlag")
        public final Builder personalizationFlag(final boolean personalizationFlag) {
            this.personalizationFlag = personalizationFlag;

            return this;
        }

        public final Builder personalizationType(final String personalizationType) {
            this.personalizationType = personalizationType;

            return this;
        }

        /**
         * position and lateralPosition are independent Long values with no range check, so 0 and
         * negative numbers are kept.
         */
        @JsonIgnore
        public final Builder position(final Long position) {
            this.position = position;

            return this;
        }

        /**
         * JSON position values arrive here as long and are boxed into the field.
         */
        @JsonProperty("position")
        public final Builder position(final long position) {
            this.position = position;

            return this;
        }

        /**
         * proximity is stored without any unit conversion. proximityUnit is a separate string and
         * is not checked against it.
         */
        @JsonIgnore
        public final Builder proximity(final Double proximity) {
            this.proximity = proximity;

            return this;
        }

        /**
         * Bound to the proximity key; a JSON integer such as 2 is stored as 2.0.
         */
        @JsonProperty("proximity")
        public final Builder proximity(final double proximity) {
            this.proximity = proximity;

            return this;
        }

        public final Builder proximityUnit(final String proximityUnit) {
            this.proximityUnit = proximityUnit;

            return this;
        }

        /**
         * Boxed form for Java callers, ignored by Jackson.
         */
        @JsonIgnore
        public final Builder recommendedFlag(final Boolean recommendedFlag) {
            this.recommendedFlag = recommendedFlag;

            return this;
        }

        /**
         * JSON-bound recommendedFlag setter; like every primitive flag setter, it cannot store
         * null.
         */
        @JsonProperty("recommendedFlag")
        public final Builder recommendedFlag(final boolean recommendedFlag) {
            this.recommendedFlag = recommendedFlag;

            return this;
        }

        public final Builder redemptionChannel(final String redemptionChannel) {
            this.redemptionChannel = redemptionChannel;

            return this;
        }

        public final Builder retailCategory(final String retailCategory) {
            this.retailCategory = retailCategory;

            return this;
        }

        /**
         * Java-only boxed setter for rewardsAmount; null clears an earlier value.
         */
        @JsonIgnore
        public final Builder rewardsAmount(final Double rewardsAmount) {
            this.rewardsAmount = rewardsAmount;

            return this;
        }

        /**
         * JSON-bound rewardsAmount setter, storing the number without rounding.
         */
        @JsonProperty("rewardsAmount")
        public final Builder rewardsAmount(final double rewardsAmount) {
            this.rewardsAmount = rewardsAmount;

            return this;
        }

        /**
         * Boxed savedFlag setter, hidden from Jackson.
         */
        @JsonIgnore
        public final Builder savedFlag(final Boolean savedFlag) {
            this.savedFlag = savedFlag;

            return this;
        }

        /**
         * Receives the JSON savedFlag value and boxes it into the field.
         */
        @JsonProperty("savedFlag")
        public final Builder savedFlag(final boolean savedFlag) {
            this.savedFlag = savedFlag;

            return this;
        }

        /**
         * Java-only boxed setter; savingsAmount is not computed from the prices.
         */
        @JsonIgnore
        public final Builder savingsAmount(final Double savingsAmount) {
            this.savingsAmount = savingsAmount;

            return this;
        }

        /**
         * Bound to the savingsAmount key; the value is kept as received.
         */
        @JsonProperty("savingsAmount")
        public final Builder savingsAmount(final double savingsAmount) {
            this.savingsAmount = savingsAmount;

            return this;
        }

        public final Builder siteUuid(final String siteUuid) {
            this.siteUuid = siteUuid;

            return this;
        }

        public final Builder stackedCboUuid(final String stackedCboUuid) {
            this.stackedCboUuid = stackedCboUuid;

            return this;
        }

        public final Builder startDate(final String startDate) {
            this.startDate = startDate;

            return this;
        }

        public final Builder statusCheck(final String statusCheck) {
            this.statusCheck = statusCheck;

            return this;
        }

        /**
         * Stored as given, so no scale is enforced: 0.85 and 85.0 are both kept unchanged.
         */
        @JsonIgnore
        public final Builder successPercentage(final Double successPercentage) {
            this.successPercentage = successPercentage;

            return this;
        }

        /**
         * JSON-bound successPercentage setter; values outside 0 to 100 are not rejected.
         */
        @JsonProperty("successPercentage")
        public final Builder successPercentage(final double successPercentage) {
            this.successPercentage = successPercentage;

            return this;
        }

        /**
         * Boxed usedByCount setter for Java callers, hidden from Jackson.
         */
        @JsonIgnore
        public final Builder usedByCount(final Long usedByCount) {
            this.usedByCount = usedByCount;

            return this;
        }

        /**
         * Binds JSON usedByCount as a long; no lower bound is checked.
         */
        @JsonProperty("usedByCount")
        public final Builder usedByCount(final long usedByCount) {
            this.usedByCount = usedByCount;

            return this;
        }

        /**
         * Boxed yesVotes setter for Java callers, hidden from Jackson.
         */
        @JsonIgnore
        public final Builder yesVotes(final Long yesVotes) {
            this.yesVotes = yesVotes;

            return this;
        }

        /**
         * Binds JSON yesVotes as a long, independent of noVotes.
         */
        @JsonProperty("yesVotes")
        public final Builder yesVotes(final long yesVotes) {
            this.yesVotes = yesVotes;

            return this;
        }


        /**
         * Primitive half of the commentsCount pair, declared apart from its boxed twin. Jackson
         * picks the setter by annotation, not by position, so this one is still bound to
         * commentsCount.
         */
        @JsonProperty("commentsCount")
        public final Builder commentsCount(final long commentsCount) {
            this.commentsCount = commentsCount;

            return this;
        }


        @JsonProperty("conquestingFlag")
        public final Builder conquestingFlag(final boolean conquestingFlag) {
            this.conquestingFlag = conquestingFlag;

            return this;
        }


    }

}
