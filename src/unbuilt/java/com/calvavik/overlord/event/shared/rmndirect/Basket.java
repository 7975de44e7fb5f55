/*
 * Immutable snapshot of an order basket: a date, numeric totals and amounts, a currency, payment
 * and shipping types, a coupon, an id, a payout, a postal code, a list of Items and an item count.
 * Each value is optional and is omitted from JSON output when null. The nested Builder collects
 * values through chained setters, and create() hands them to the private constructor. Every Double
 * or Long value has two setters, a boxed one hidden from Jackson and a primitive one bound to the
 * JSON name. The Builder holds an item list from the start; addItems grows it and items replaces
 * it.
 */
package com.calvavik.overlord.event.shared.rmndirect;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(value= JsonInclude.Include.NON_NULL)
public class Basket implements JsonSchemaObject {
    private final String orderDate;
    private final Double orderTotal;
    private final String orderCurrency;
    private final Double orderSubtotal;
    private final Double orderDiscountAmount;
    private final Double orderTaxAmount;
    private final Double orderShippingAmount;
    private final String orderPaymentType;
    private final String orderShippingType;
    private final String orderCoupon;
    private final String orderId;
    private final Double payout;
    private final String postalCode;
    /**
     * Holds the same list reference the builder had at create() time, with no copy in between.
     * Changes made through that list, including later addItems calls on the same builder, show up
     * here.
     */
    private final List<Items> items;
    /**
     * Stored as given and never derived from items; a builder that adds two items but never sets
     * itemCount produces a Basket with two items and a null count.
     */
    private final Long itemCount;

    public final Long getItemCount() {
        return itemCount;
    }

    public final List<Items> getItems() {
        return items;
    }

    public final String getOrderCoupon() {
        return orderCoupon;
    }

    public final String getOrderCurrency() {
        return orderCurrency;
    }

    public final String getOrderDate() {
        return orderDate;
    }

    public final Double getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getOrderPaymentType() {
        return orderPaymentType;
    }

    public final Double getOrderShippingAmount() {
        return orderShippingAmount;
    }

    public final String getOrderShippingType() {
        return orderShippingType;
    }

    public final Double getOrderSubtotal() {
        return orderSubtotal;
    }

    public final Double getOrderTaxAmount() {
        return orderTaxAmount;
    }

    public final Double getOrderTotal() {
        return orderTotal;
    }

    public final Double getPayout() {
        return payout;
    }

    public final String getPostalCode() {
        return postalCode;
    }

    /**
     * Also leaves items null, unlike a builder-made Basket, whose items default to an empty list.
     * This instance serializes to an empty object, while an otherwise empty built one still
     * carries an empty items array.
     */
    public Basket() {
        this.orderDate = null;
        this.orderTotal = null;
        this.orderCurrency = null;
        this.orderSubtotal = null;
        this.orderDiscountAmount = null;
        this.orderTaxAmount = null;
        this.orderShippingAmount = null;
        this.orderPaymentType = null;
        this.orderShippingType = null;
        this.orderCoupon = null;
        this.orderId = null;
        this.payout = null;
        this.postalCode = null;
        this.items = null;
        this.itemCount = null;
    }

    /**
     * Argument order must match Builder.create() exactly; the runs of Double and String parameters
     * would accept a swap without a compile error.
     */
    private Basket(String orderDate, Double orderTotal, String orderCurrency, Double orderSubtotal, Double orderDiscountAmount, Double orderTaxAmount, Double orderShippingAmount, String orderPaymentType, String orderShippingType, String orderCoupon, String orderId, Double payout, String postalCode, List<Items> items, Long itemCount) {
        this.orderDate = orderDate;
        this.orderTotal = orderTotal;
        this.orderCurrency = orderCurrency;
        this.orderSubtotal = orderSubtotal;
        this.orderDiscountAmount = orderDiscountAmount;
        this.orderTaxAmount = orderTaxAmount;
        this.orderShippingAmount = orderShippingAmount;
        this.orderPaymentType = orderPaymentType;
        this.orderShippingType = orderShippingType;
        this.orderCoupon = orderCoupon;
        this.orderId = orderId;
        this.payout = payout;
        this.postalCode = postalCode;
        this.items = items;
        this.itemCount = itemCount;
    }

    /**
     * Unknown JSON properties are ignored while binding; setters chain, and the last call for a
     * field wins.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    @JsonIgnoreType
    @JsonPOJOBuilder(
            buildMethodName = "create",
            withPrefix = ""
    )
    public static class Builder {
        private String orderDate;
        private Double orderTotal;
        private String orderCurrency;
        private Double orderSubtotal;
        private Double orderDiscountAmount;
        private Double orderTaxAmount;
        private Double orderShippingAmount;
        private String orderPaymentType;
        private String orderShippingType;
        private String orderCoupon;
        private String orderId;
        private Double payout;
        private String postalCode;
        private Long itemCount;
        private List<Items> items;

        /**
         * Starts with an empty ArrayList so addItems can be called straight away, without a prior
         * items(...) call.
         */
        public Builder() {
            this.items = new ArrayList<>();
        }

        /**
         * Appends to whichever list the builder currently holds, which after items(list) is the
         * caller's own list; after items(null) this throws NullPointerException. It is kept out of
         * Jackson binding, so JSON "items" binds only through items(List).
         */
        @JsonIgnore
        public final Builder addItems(Items item) {
            this.items.add(item);
            return this;
        }

        /**
         * Passes the live items list rather than a copy, so calling addItems after create() also
         * changes the Basket already built. A second create() returns a Basket that shares the
         * same list.
         */
        public final Basket create() {
            return new Basket(orderDate, orderTotal, orderCurrency, orderSubtotal, orderDiscountAmount, orderTaxAmount, orderShippingAmount, orderPaymentType, orderShippingType, orderCoupon, orderId, payout, postalCode, items, itemCount);
        }

        @JsonIgnore
        public final Builder itemCount(Long itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        /**
         * Replaces the current list with the given reference and discards items added earlier:
         * addItems(a) followed by items(List.of(b)) leaves only b. Passing an immutable list such
         * as List.of(b) makes later addItems calls throw UnsupportedOperationException.
         */
        public final Builder items(List<Items> items) {
            this.items = items;
            return this;
        }

        public final Builder orderCoupon(String orderCoupon) {
            this.orderCoupon = orderCoupon;
            return this;
        }

        public final Builder orderCurrency(String orderCurrency) {
            this.orderCurrency = orderCurrency;
            return this;
        }

        public final Builder orderDate(String orderDate) {
            this.orderDate = orderDate;
            return this;
        }

        @JsonIgnore
        public final Builder orderDiscountAmount(Double orderDiscountAmount) {
            this.orderDiscountAmount = orderDiscountAmount;
            return this;
        }

        public final Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public final Builder orderPaymentType(String orderPaymentType) {
            this.orderPaymentType = orderPaymentType;
            return this;
        }

        @JsonIgnore
        public final Builder orderShippingAmount(Double orderShippingAmount) {
            this.orderShippingAmount = orderShippingAmount;
            return this;
        }

        public final Builder orderShippingType(String orderShippingType) {
            this.orderShippingType = orderShippingType;
            return this;
        }

        @JsonIgnore
        public final Builder orderSubtotal(Double orderSubtotal) {
            this.orderSubtotal = orderSubtotal;
            return this;
        }

        @JsonIgnore
        public final Builder orderTaxAmount(Double orderTaxAmount) {
            this.orderTaxAmount = orderTaxAmount;
            return this;
        }

        @JsonIgnore
        public final Builder orderTotal(Double orderTotal) {
            this.orderTotal = orderTotal;
            return this;
        }

        @JsonIgnore
        public final Builder payout(Double payout) {
            this.payout = payout;
            return this;
        }

        public final Builder postalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        /**
         * Receives the JSON "itemCount" number. A Java call such as itemCount(3) also lands here,
         * because widening int to long applies where boxing to Long does not.
         */
        @JsonProperty("itemCount")
        public final Builder itemCount(long itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        @JsonProperty("orderDiscountAmount")
        public final Builder orderDiscountAmount(double orderDiscountAmount) {
            this.orderDiscountAmount = orderDiscountAmount;
            return this;
        }

        @JsonProperty("orderShippingAmount")
        public final Builder orderShippingAmount(double orderShippingAmount) {
            this.orderShippingAmount = orderShippingAmount;
            return this;
        }

        @JsonProperty("orderSubtotal")
        public final Builder orderSubtotal(double orderSubtotal) {
            this.orderSubtotal = orderSubtotal;
            return this;
        }

        @JsonProperty("orderTaxAmount")
        public final Builder orderTaxAmount(double orderTaxAmount) {
            this.orderTaxAmount = orderTaxAmount;
            return this;
        }

        @JsonProperty("orderTotal")
        public final Builder orderTotal(double orderTotal) {
            this.orderTotal = orderTotal;
            return this;
        }

        @JsonProperty("payout")
        public final Builder payout(double payout) {
            this.payout = payout;
            return this;
        }
    }
}
