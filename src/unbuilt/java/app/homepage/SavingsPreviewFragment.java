package app.homepage;

import api.types.CustomScalarType;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/*
 * Model of the SavingsPreviewFragment response, with its field mappers and marshallers.
 */
public class SavingsPreviewFragment {

    /**
     * Entries are addressed by position. The marshaller writes fields[0] to fields[9], and the
     * mapper reads those same indices, so inserting or reordering an entry shifts both. The fourth
     * argument is true only for description and nearestLocation, the two fields the constructor
     * stores without b3.r_2.b.
     */
    static final z2.q_2[] responseFields = {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        z2.q_2.b("uuid", "uuid", null, false, CustomScalarType.UUID, Collections.emptyList()),
        z2.q_2.h("title", "title", null, false, Collections.emptyList()),
        z2.q_2.h("description", "description", null, true, Collections.emptyList()),
        z2.q_2.g("nearestLocation", "nearestLocation", null, true, Collections.emptyList()),
        z2.q_2.g("nativeSavings", "nativeSavings", null, false, Collections.emptyList()),
        z2.q_2.g("advertiser", "advertiser", null, false, Collections.emptyList()),
        z2.q_2.g("pixelTracking", "pixelTracking", null, false, Collections.emptyList()),
        z2.q_2.f("redemptions", "redemptions", null, false, Collections.emptyList()),
        z2.q_2.f("discounts", "discounts", null, false, Collections.emptyList()),
    };

	/**
	 * All ten fields are final, which is what lets hashCode and toString keep their first result
	 * for the life of the object.
	 */
	final String typename;
	final String uuid;
	final String title;
	final String description;
	final NearestLocation nearestLocation;
	final NativeSavings nativeSavings;
	final Advertiser advertiser;
	final PixelTracking pixelTracking;
	final List<Redemption> redemptions;
	final List<Discount> discounts;
	/**
	 * These are lazily filled caches. They are volatile so a value stored by one thread is visible
	 * to others. Two threads racing may both compute, but they build the same value from the same
	 * final fields.
	 */
	private transient volatile String cachedToString;
	private transient volatile int cachedHashCode;
	private transient volatile boolean hashCodeComputed;

	public SavingsPreviewFragment(
        /* __typename */
        String typename,
        /* uuid */
        String uuid,
        /* title */
        String title,
        /* description */
        String description,
        /* nearestLocation */
        NearestLocation nearestLocation,
        /* nativeSavings */
        NativeSavings nativeSavings,
        /* advertiser */
        Advertiser advertiser,
        /* pixelTracking */
        PixelTracking pixelTracking,
        /* redemptions */
        List<Redemption> redemptions,
        /* discounts */
        List<Discount> discounts
    ) {
        // Fields marked false in responseFields go through b3.r_2.b with a message naming the
        // field. description and nearestLocation are stored as given and may be null. Moving a
        // field between these groups means changing responseFields, the marshaller, equals and
        // hashCode with it.
        this.typename = b3.r_2.b(typename, "__typename == null");
        this.uuid = b3.r_2.b(uuid, "uuid == null");
        this.title = b3.r_2.b(title, "title == null");
        this.description = description;
        this.nearestLocation = nearestLocation;
        this.nativeSavings = b3.r_2.b(nativeSavings, "nativeSavings == null");
        this.advertiser = b3.r_2.b(advertiser, "advertiser == null");
        this.pixelTracking = b3.r_2.b(pixelTracking, "pixelTracking == null");
        this.redemptions = b3.r_2.b(redemptions, "redemptions == null");
        this.discounts = b3.r_2.b(discounts, "discounts == null");
    }

	public Advertiser getAdvertiser() {
		return this.advertiser;
	}

	/**
	 * type of discount, and value off
	 */
	public List<Discount> getDiscounts() {
		return this.discounts;
	}

	/**
	 * Writes the fields in responseFields order. Nested objects and list items supply their own
	 * marshallers.
	 */
	public b3.n_2 marshaller() {
		return new b3.n_2() {
			@Override
			public void a(b3.p_2 writer) {
				final z2.q_2[] fields = responseFields;
				writer.b(fields[0], SavingsPreviewFragment.this.typename);
				// The cast throws ClassCastException unless fields[1] is a z2.q_2.d_2. In this
				// file, every entry cast this way was created with z2.q_2.b and a
				// CustomScalarType.
				writer.c((z2.q_2.d_2) fields[1], SavingsPreviewFragment.this.uuid);
				writer.b(fields[2], SavingsPreviewFragment.this.title);
				writer.b(fields[3], SavingsPreviewFragment.this.description);
				// nearestLocation is the only nullable object field, so it alone is guarded. null
				// is handed to writer.g in place of a marshaller.
				writer.g(fields[4], SavingsPreviewFragment.this.nearestLocation != null
                    ? SavingsPreviewFragment.this.nearestLocation.marshaller()
                    : null);
				// These three are dereferenced without a guard. A null here would throw
				// NullPointerException, so they must stay among the constructor's checked fields.
				writer.g(fields[5], SavingsPreviewFragment.this.nativeSavings.marshaller());
				writer.g(fields[6], SavingsPreviewFragment.this.advertiser.marshaller());
				writer.g(fields[7], SavingsPreviewFragment.this.pixelTracking.marshaller());
				// Items are written in list iteration order. An empty list makes the loop write no
				// items.
				writer.a(fields[8], SavingsPreviewFragment.this.redemptions, new b3.p_2.b_2() {
                    @Override
                    public void a(List items, b3.p_2.a_2 listItemWriter) {
                        // The cast is unchecked. An element of another type fails here with
                        // ClassCastException.
                        for (Redemption redemption : (List<Redemption>) items) {
                            listItemWriter.b(redemption.marshaller());
                        }
                    }
                });
                writer.a(fields[9], SavingsPreviewFragment.this.discounts, new b3.p_2.b_2() {
                    @Override
                    public void a(List items, b3.p_2.a_2 listItemWriter) {
                        for (Discount discount : (List<Discount>) items) {
                            listItemWriter.b(discount.marshaller());
                        }
                    }
                });
			}
        };
    }

	public NativeSavings getNativeSavings() {
		return this.nativeSavings;
	}


	public NearestLocation getNearestLocation() {
		return this.nearestLocation;
	}

	@Override
	public boolean equals(Object o) {
		boolean b = true;
		if (o == this) return true;
		if (!(o instanceof SavingsPreviewFragment))
			b = false;
		else {
			SavingsPreviewFragment that = (SavingsPreviewFragment)o;
			// Nullable fields use the null-aware comparison and the rest are dereferenced
			// directly. redemptions and discounts compare through List.equals, which is element by
			// element and order-sensitive, so the same items in another order are unequal.
			b = (this.typename.equals(that.typename) &&
				this.uuid.equals(that.uuid) &&
				this.title.equals(that.title) &&
				((this.description == null) ? (that.description == null) :
				this.description.equals(that.description)) &&
                ((this.nearestLocation == null) ? (that.nearestLocation == null) :
				this.nearestLocation .equals(that.nearestLocation)) &&
                this.nativeSavings.equals(that.nativeSavings) &&
				this.advertiser.equals(that.advertiser) &&
				this.pixelTracking.equals(that.pixelTracking) &&
				this.redemptions.equals(that.redemptions) &&
				this.discounts.equals(that.discounts));
        }
		return b;
	}

	public PixelTracking getPixelTracking() {
		return this.pixelTracking;
	}

	public List<Redemption> getRedemptions() {
		return this.redemptions;
	}

	public String getTitle() {
		return this.title;
	}

	@Override
	public int hashCode() {
		// Each field multiplies h by 1000003, then XORs in that field's hash. The first step gives
		// 1 * 1000003 = 1000003, then XORs the typename hash. Because every later field multiplies
		// first, field order changes the result. Products overflow int and wrap silently. A null
		// field XORs 0 but still takes the multiplication, so it still shifts later fields.
		if (!this.hashCodeComputed) {
			int h = 1;
			h *= 1000003;
			h ^= this.typename.hashCode();
			h *= 1000003;
			h ^= this.uuid.hashCode();
			h *= 1000003;
			h ^= this.title.hashCode();
			h *= 1000003;
			h ^= (this.description == null) ? 0 : this.description.hashCode();
            h *= 1000003;
            h ^= (this.nearestLocation == null) ? 0 : this.nearestLocation.hashCode();
            h *= 1000003;
			h ^= this.nativeSavings.hashCode();
			h *= 1000003;
			h ^= this.advertiser.hashCode();
			h *= 1000003;
			h ^= this.pixelTracking.hashCode();
			h *= 1000003;
			h ^= this.redemptions.hashCode();
			h *= 1000003;
			h ^= this.discounts.hashCode();
			// The value is stored before the flag. A thread that reads hashCodeComputed as true
			// then finds cachedHashCode already set. Swapping these two lines could let another
			// thread return 0.
			this.cachedHashCode = h;
			this.hashCodeComputed = true;
		}
		return this.cachedHashCode;
	}

	public String getUuid() {
		return this.uuid;
	}

	@Override
	public String toString() {
		// null means the string is not built yet. A race builds it twice with equal results.
		if (this.cachedToString == null) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("SavingsPreviewFragment{");
			stringBuilder.append("__typename=").append(this.typename).append(", ");
			stringBuilder.append("uuid=").append(this.uuid).append(", ");
			stringBuilder.append("title=").append(this.title).append(", ");
			// A null description or nearestLocation prints as "null" through StringBuilder.append.
			stringBuilder.append("description=").append(this.description).append(", ");
			stringBuilder.append("nearestLocation=").append(this.nearestLocation).append(", ");
			stringBuilder.append("nativeSavings=").append(this.nativeSavings).append(", ");
			stringBuilder.append("advertiser=").append(this.advertiser).append(", ");
			stringBuilder.append("pixelTracking=").append(this.pixelTracking).append(", ");
			stringBuilder.append("redemptions=").append(this.redemptions).append(", ");
			stringBuilder.append("discounts=").append(this.discounts);
			stringBuilder.append("}");
			this.cachedToString = stringBuilder.toString();
		}
		return this.cachedToString;
    }

	/**
	 * percentOff and amountOff are both nullable, so a discount may carry either value, both, or
	 * neither.
	 */
	public static class Discount {

        static final z2.q_2[] responseFields = {
            z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            z2.q_2.e("percentOff", "percentOff", null, true, Collections.emptyList()),
            z2.q_2.b("amountOff", "amountOff", null, true, CustomScalarType.BIGDECIMAL, Collections.emptyList()),
        };

		final String typename;
		final Integer percentOff;
		final BigDecimal amountOff;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public Discount(
            /* __typename */
            String typename,
            /* percentOff */
            Integer percentOff,
            /* amountOff */
            BigDecimal amountOff
            ) {
	        // Only typename passes through b3.r_2.b. Both amounts are kept as given.
	        this.typename = b3.r_2.b(typename, "__typename == null");
	        this.percentOff = percentOff;
	        this.amountOff = amountOff;
        }

		public BigDecimal getAmountOff() {
			return this.amountOff;
		}

		public b3.n_2 marshaller() {
			return new b3.n_2() {
				@Override
				public void a(b3.p_2 writer) {
					final z2.q_2[] fields = responseFields;
					writer.b(fields[0], Discount.this.typename);
					writer.e(fields[1], Discount.this.percentOff);
					// amountOff is written as a custom scalar, hence the cast of fields[2].
					writer.c((z2.q_2.d_2)fields[2], Discount.this.amountOff);
				}
			};
		}

		public Integer getPercentOff() {
			return this.percentOff;
		}

		@Override
		public boolean equals(Object o) {
			boolean b = true;
			if (o == this) return true;
			if (!(o instanceof Discount))
				b = false;
			else {
				Discount that = (Discount)o;
				// amountOff uses BigDecimal.equals, which compares scale as well as value. 5.0 and
				// 5.00 make unequal discounts with different hash codes.
				b = (this.typename.equals(that.typename) &&
					((this.percentOff == null) ? (that.percentOff == null) :
					this.percentOff.equals(that.percentOff)) &&
					((this.amountOff == null) ? (that.amountOff == null) :
					this.amountOff.equals(that.amountOff)));
    		}
			return b;
		}

		@Override
		public int hashCode() {
			if (!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= (this.percentOff == null) ? 0 : this.percentOff.hashCode();
				h *= 1000003;
				h ^= (this.amountOff == null) ? 0 : this.amountOff.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}
			return this.cachedHashCode;
        }

		@Override
		public String toString() {
			if (this.cachedToString == null) {
				StringBuilder stringBuilder;
				stringBuilder = new StringBuilder();
				stringBuilder.append("Discount{");
				stringBuilder.append("__typename=").append(this.typename).append(", ");
				stringBuilder.append("percentOff=").append(this.percentOff).append(", ");
				stringBuilder.append("amountOff=").append(this.amountOff);
				stringBuilder.append("}");
				this.cachedToString = stringBuilder.toString();
			}
			return this.cachedToString;
		}

		public static final class DiscountMapper
            implements b3.m_2<Discount> {

			@Override
            public Discount a(b3.o_2 reader) {
				final z2.q_2[] fields = responseFields;
				String typename = reader.e(fields[0]);
				Integer percentOff = reader.b(fields[1]);
				// This throws ClassCastException if the reader yields anything other than a
				// BigDecimal.
				BigDecimal amountOff = (BigDecimal) reader.h((z2.q_2.d_2)fields[2]);
                return new Discount(typename, percentOff, amountOff);
			}
        }
    }

	/**
	 * Pairs a typename with fragment data. Both are read from and written to the same reader and
	 * writer, not a nested field.
	 */
	public static class Redemption {
        static final z2.q_2[] responseFields = {
            z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        };

		final String typename;
		private final RedemptionFragments fragments;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public Redemption(
            /* __typename */
            String typename,
            /* fragments */
            RedemptionFragments fragments
        ) {
			// Both values go through b3.r_2.b, and equals and hashCode dereference both without a
			// null check.
			this.typename = b3.r_2.b(typename, "__typename == null");
			this.fragments = b3.r_2.b(fragments, "fragments == null");
        }

		public RedemptionFragments getFragments() {
			return this.fragments;
		}

		public b3.n_2 marshaller() {
			return new b3.n_2() {
				@Override
				public void a(b3.p_2 writer) {
					final z2.q_2[] fields = responseFields;
					writer.b(fields[0], Redemption.this.typename);
					// The fragments write into the same writer right after typename, not under a
					// field of their own. Their output therefore sits at the same level as
					// __typename.
					Redemption.this.fragments.marshaller().a(writer);
				}
            };
        }

		@Override
		public boolean equals(Object o) {
			boolean b = true;
			if (o == this) return true;
			if (!(o instanceof Redemption))
				b = false;
			else {
				Redemption that = (Redemption)o;
				b = (this.typename.equals(that.typename) && this.fragments.
					equals(that.fragments));
			}
			return b;
		}

		@Override
		public int hashCode() {
			if (!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= this.fragments.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}
			return this.cachedHashCode;
        }

		@Override
		public String toString() {
			if (this.cachedToString == null) {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("Redemption{");
				stringBuilder.append("__typename=").append(this.typename).append(", ");
				stringBuilder.append("fragments=").append(this.fragments);
				stringBuilder.append("}");
				this.cachedToString = stringBuilder.toString();
			}
			return this.cachedToString;
        }

		public static final class RedemptionMapper implements b3.m_2<Redemption> {

			final RedemptionFragments.RedemptionFragmentsMapper fragmentsMapper = new RedemptionFragments.RedemptionFragmentsMapper();

			@Override
			public Redemption a(b3.o_2 reader) {
				// typename is read first, then fragmentsMapper reads from the same reader. This
				// mirrors the write order in the marshaller.
				String typename = reader.e(responseFields[0]);
				RedemptionFragments fragments = this.fragmentsMapper.a(reader);
                return new Redemption(typename, fragments);
			}
        }

		/**
		 * Wraps exactly one SavingsRedemptionFragment, which the constructor passes through
		 * b3.r_2.b.
		 */
		public static class RedemptionFragments {
			final SavingsRedemptionFragment savingsRedemptionFragment;
			private transient volatile String cachedToString;
			private transient volatile int cachedHashCode;
			private transient volatile boolean hashCodeComputed;

			public RedemptionFragments(
                SavingsRedemptionFragment savingsRedemptionFragment) {

                this.savingsRedemptionFragment = b3.r_2.b(savingsRedemptionFragment,
                    "savingsRedemptionFragment == null");
				}

			public b3.n_2 marshaller() {
				return new b3.n_2() {
					@Override
					public void a(b3.p_2 writer) {
						writer.h(RedemptionFragments.this.savingsRedemptionFragment.marshaller());
					}
				};
			}

			public SavingsRedemptionFragment getSavingsRedemptionFragment() {
				return this.savingsRedemptionFragment;
			}

			@Override
			public boolean equals(Object o) {
				if (o == this) return true;
				else if (!(o instanceof RedemptionFragments)) return false;
				else {
					RedemptionFragments that = (RedemptionFragments)o;
					return this.savingsRedemptionFragment.equals(that.savingsRedemptionFragment);
				}
			}

			@Override
			public int hashCode() {
				if (!this.hashCodeComputed) {
					int h = 1;
					h *= 1000003;
					h ^= this.savingsRedemptionFragment.hashCode();
					this.cachedHashCode = h;
					this.hashCodeComputed = true;
				}
				return this.cachedHashCode;
			}

			@Override
			public String toString() {
				if (this.cachedToString == null) {
					this.cachedToString = "Fragments{"
                        + "savingsRedemptionFragment=" + this.savingsRedemptionFragment + "}";
				}
				return this.cachedToString;
			}

			public static final class RedemptionFragmentsMapper
                implements b3.m_2<RedemptionFragments> {

                /**
                 * The mapper's own entry is used only to read the wrapped fragment. It is separate
                 * from Redemption.responseFields.
                 */
                static final z2.q_2[] responseFields = {
                    z2.q_2.d("__typename", "__typename", Collections.emptyList()),
                };
                final SavingsRedemptionFragment.SavingsRedemptionFragmentMapper fragmentMapper
                    = new SavingsRedemptionFragment.SavingsRedemptionFragmentMapper();

				@Override
				public RedemptionFragments a(b3.o_2 reader) {
					// The callback hands the reader to fragmentMapper. Its result goes straight
					// into the constructor, which passes it through b3.r_2.b.
					SavingsRedemptionFragment savingsRedemptionFragment = reader.d(RedemptionFragmentsMapper.responseFields[0],
                        new b3.o_2.c_2<SavingsRedemptionFragment>() {

						@Override
						public SavingsRedemptionFragment a(b3.o_2 reader) {
							return fragmentMapper.a(reader);
					}
                });
                return new RedemptionFragments(savingsRedemptionFragment);
                }
			}
        }
    }

	/**
	 * Only typename goes through b3.r_2.b. Either URL may be null.
	 */
	public static class PixelTracking {

        static final z2.q_2[] responseFields = {
            z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            z2.q_2.h("clickTrackingURL", "clickTrackingURL", null, true, Collections.emptyList()),
            z2.q_2.h("renderPixelURL", "renderPixelURL", null, true, Collections.emptyList()),
        };

		final String typename;
		final String clickTrackingURL;
		final String renderPixelURL;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public PixelTracking(
            /* __typename */
            String typename,
            /* clickTrackingURL */
            String clickTrackingURL,
            /* renderPixelURL */
            String renderPixelURL
            ) {
	        // clickTrackingURL and renderPixelURL are stored as given and may be null.
	        this.typename = b3.r_2.b(typename, "__typename == null");
	        this.clickTrackingURL = clickTrackingURL;
	        this.renderPixelURL = renderPixelURL;
        }

		public String getClickTrackingURL() {
			return this.clickTrackingURL;
		}

		public b3.n_2 marshaller() {
			return new b3.n_2() {
				@Override
				public void a(b3.p_2 writer) {
					final z2.q_2[] fields = responseFields;
					writer.b(fields[0], PixelTracking.this.typename);
					writer.b(fields[1], PixelTracking.this.clickTrackingURL);
					writer.b(fields[2], PixelTracking.this.renderPixelURL);
				}
			};
		}

		public String getRenderPixelURL() {
			return this.renderPixelURL;
		}

		@Override
		public boolean equals(Object o) {
			boolean b = true;
			if (o == this) return true;
			if (!(o instanceof PixelTracking))
				b = false;
			else {
				PixelTracking that = (PixelTracking)o;
				b = (this.typename.equals(that.typename)
                    && (
                        (this.clickTrackingURL == null) ? (that.clickTrackingURL == null) :
					this.clickTrackingURL.equals(that.clickTrackingURL)) && ((
                        this.renderPixelURL == null) ? (that.renderPixelURL == null) :
					this.renderPixelURL.equals(that.renderPixelURL)));
			}
			return b;
		}

		@Override
		public int hashCode() {
			if (!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= (this.clickTrackingURL == null) ? 0 : this.clickTrackingURL.hashCode();
				h *= 1000003;
				h ^= (this.renderPixelURL == null) ? 0 : this.renderPixelURL.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}
			return this.cachedHashCode;
        }

		@Override
		public String toString() {
			if (this.cachedToString == null) {
				StringBuilder stringBuilder;
				stringBuilder = new StringBuilder();
				stringBuilder.append("PixelTracking{");
				stringBuilder.append("__typename=").append(this.typename).append(", ");
				stringBuilder.append("clickTrackingURL=").append(this.clickTrackingURL).append(", ");
				stringBuilder.append("renderPixelURL=").append(this.renderPixelURL);
				stringBuilder.append("}");
				this.cachedToString = stringBuilder.toString();
			}
			return this.cachedToString;
		}

		public static final class PixelTrackingMapper implements b3.m_2<PixelTracking> {

			@Override
			public PixelTracking a(b3.o_2 reader) {
				final z2.q_2[] fields = responseFields;
				String typename = reader.e(fields[0]);
				String clickTrackingURL = reader.e(fields[1]);
				String renderPixelURL = reader.e(fields[2]);
                // All three arguments are Strings, so swapping two of them still compiles. Keep
                // them in constructor order.
                return new PixelTracking(typename, clickTrackingURL, renderPixelURL);
            }
        }
    }

	/**
	 * labels is a required list and buttonNetwork is nullable. removesOutclicks is a primitive
	 * boolean with no null state, so equals compares it with ==.
	 */
	public static class Advertiser {

        static final z2.q_2[] responseFields = {
            z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            z2.q_2.f("labels", "labels", null, false, Collections.emptyList()),
            z2.q_2.h("buttonNetwork", "buttonNetwork", null, true, Collections.emptyList()),
            z2.q_2.a("removesOutclicks", "removesOutclicks", null, false, Collections.emptyList()),
            z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        };

		final String typename;
		final List<String> labels;
		final String buttonNetwork;
		final boolean removesOutclicks;
		private final AdvertiserFragments fragments;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public Advertiser(
            /* __typename */
            String typename,
            /* labels */
            List<String> labels,
            /* @nullable buttonNetwork */
            String buttonNetwork,
            /* removesOutclicks */
            boolean removesOutclicks,
            /* fragments */
            AdvertiserFragments fragments
            ) {
	        // typename, labels and fragments pass through b3.r_2.b. buttonNetwork is kept as
	        // given.
	        this.typename = b3.r_2.b(typename, "__typename == null");
	        this.labels = b3.r_2.b(labels, "labels == null");
	        this.buttonNetwork = buttonNetwork;
	        this.removesOutclicks = removesOutclicks;
	        this.fragments = b3.r_2.b(fragments, "fragments == null");
        }

		/**
		 * Button network used by advertiser
		 */
		public String getButtonNetwork() {
			return this.buttonNetwork;
		}

		public AdvertiserFragments getFragments() {
			return this.fragments;
		}

		public List<String> getLabels() {
			return this.labels;
		}

		public b3.n_2 marshaller() {
			return new b3.n_2() {
				@Override
				public void a(b3.p_2 writer) {
					final z2.q_2[] fields = responseFields;
					writer.b(fields[0], Advertiser.this.typename);
					// Each label is written in list order. An empty list writes no items.
					writer.a(fields[1], Advertiser.this.labels, new b3.p_2.b_2() {
						@Override
						public void a(List items, b3.p_2.a_2 listItemWriter) {
                            for (String label : (List<String>) items) {
                                listItemWriter.a(label);
                            }
                        }
                    });
					writer.b(fields[2], Advertiser.this.buttonNetwork);
					writer.d(fields[3], Advertiser.this.removesOutclicks);
                    // The fragments write into the same writer after removesOutclicks, not under a
                    // separate field.
                    Advertiser.this.fragments.marshaller().a(writer);
                }
            };
        }

		public boolean getRemovesOutclicks() {
			return this.removesOutclicks;
		}

		@Override
		public boolean equals(Object o) {
			boolean b = true;
			if (o == this) return true;
			if (!(o instanceof Advertiser)) 
                b = false;
			else {
				Advertiser that = (Advertiser)o;
				b = (this.typename.equals(that.typename) &&
					this.labels.equals(that.labels) &&
					((this.buttonNetwork == null) ? (that.buttonNetwork == null) :
					this.buttonNetwork.equals(that.buttonNetwork)) &&
					this.removesOutclicks == that.removesOutclicks &&
					this.fragments.equals(that.fragments));
                }
			return b;
            }

		@Override
		public int hashCode() {
			if (!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= this.labels.hashCode();
				h *= 1000003;
				h ^= (this.buttonNetwork == null) ? 0 : this.buttonNetwork.hashCode();
				h *= 1000003;
				// Boolean.hashCode is 1231 for true and 1237 for false, so the flag always changes
				// h.
				h ^= Boolean.valueOf(this.removesOutclicks).hashCode();
				h *= 1000003;
				h ^= this.fragments.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}
			return this.cachedHashCode;
        }

		@Override
		public String toString() {
			if (this.cachedToString == null) {
				StringBuilder stringBuilder;
				stringBuilder = new StringBuilder();
				stringBuilder.append("Advertiser{");
				stringBuilder.append("__typename=").append(this.typename).append(", ");
				stringBuilder.append("labels=").append(this.labels).append(", ");
				stringBuilder.append("buttonNetwork=").append(this.buttonNetwork).append(", ");
				stringBuilder.append("removesOutclicks=").append(this.removesOutclicks).append(", ");
				stringBuilder.append("fragments=").append(this.fragments);
				stringBuilder.append("}");
				this.cachedToString = stringBuilder.toString();
            }
			return this.cachedToString;
        }

		public static final class AdvertiserMapper implements b3.m_2<Advertiser> {

			final AdvertiserFragments.AdvertiserFragmentsMapper fragmentsMapper =
                new AdvertiserFragments.AdvertiserFragmentsMapper();

			@Override
			public Advertiser a(b3.o_2 reader) {
				final z2.q_2[] fields = responseFields;
				String typename = reader.e(fields[0]);
				// Each list item is read through the callback. The result is passed to the
				// constructor, which passes it through b3.r_2.b.
				List<String> labels = reader.c(fields[1], new b3.o_2.b_2<String>() {
                    @Override
                    public String a(b3.o_2.a_2 listItemReader) {
                        return listItemReader.b();
                    }
                });
				String buttonNetwork = reader.e(fields[2]);
				boolean removesOutclicks = reader.a(fields[3]);
				// The fragments are read last from the same reader, after the four plain fields.
				// This matches the marshaller.
				AdvertiserFragments fragments = this.fragmentsMapper.a(reader);
                // typename and buttonNetwork are both Strings, so argument order must match the
                // constructor.
                return new Advertiser(
					typename, labels, buttonNetwork, removesOutclicks, fragments);
            }
        }

		/**
		 * Wraps exactly one AdvertiserPreviewFragment, which the constructor passes through
		 * b3.r_2.b.
		 */
		public static class AdvertiserFragments {
			final AdvertiserPreviewFragment advertiserPreviewFragment;
			private transient volatile String cachedToString;
			private transient volatile int cachedHashCode;
			private transient volatile boolean hashCodeComputed;

			public AdvertiserFragments(
                AdvertiserPreviewFragment advertiserPreviewFragment
                ) {
                this.advertiserPreviewFragment = b3.r_2.b(advertiserPreviewFragment,
                "advertiserPreviewFragment == null");
                }

			public AdvertiserPreviewFragment getAdvertiserPreviewFragment() {
				return this.advertiserPreviewFragment;
			}

			public b3.n_2 marshaller() {
				return new b3.n_2() {
					@Override
					public void a(b3.p_2 writer) {
						writer.h(AdvertiserFragments.this.advertiserPreviewFragment.marshaller());
					}
				};
			}

			@Override
			public boolean equals(Object o) {
				if (o == this) return true;
				if (!(o instanceof AdvertiserFragments))
					return false;
				else {
					AdvertiserFragments that = (AdvertiserFragments)o;
					return this.advertiserPreviewFragment.equals(that.advertiserPreviewFragment);
				}
			}

			@Override
			public int hashCode() {
				if (!this.hashCodeComputed) {
					int h = 1;
					h *= 1000003;
					h ^= this.advertiserPreviewFragment.hashCode();
					this.cachedHashCode = h;
					this.hashCodeComputed = true;
				}
				return this.cachedHashCode;
			}

			@Override
			public String toString() {
				if (this.cachedToString == null) {
					this.cachedToString = "Fragments{"
                        + "advertiserPreviewFragment=" + this.advertiserPreviewFragment + "}";
				}
				return this.cachedToString;
			}

			public static final class AdvertiserFragmentsMapper
                implements b3.m_2<AdvertiserFragments> {

                static final z2.q_2[] responseFields = {
                    z2.q_2.d("__typename", "__typename", Collections.emptyList()),
                    };

                final AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper advertiserPreviewFragmentMapper = new AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper();

				@Override
				public AdvertiserFragments a(b3.o_2 reader) {
					// The callback hands the reader to advertiserPreviewFragmentMapper. The
					// constructor then passes the result through b3.r_2.b.
					AdvertiserPreviewFragment advertiserPreviewFragment = reader.d(AdvertiserFragmentsMapper.responseFields[0],
                        new b3.o_2.c_2<AdvertiserPreviewFragment>() {

						@Override
						public AdvertiserPreviewFragment a(b3.o_2 reader) {
							return advertiserPreviewFragmentMapper.a(reader);
                        }
                    });
					return new AdvertiserFragments(advertiserPreviewFragment);
                }
            }
        }
    }

	/**
	 * Only typename goes through b3.r_2.b. anchorText and overrideDisplayLink may be null.
	 */
	public static class NativeSavings {

        static final z2.q_2[] responseFields = {
            z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            z2.q_2.h("anchorText", "anchorText", null, true, Collections.emptyList()),
            z2.q_2.h("overrideDisplayLink", "overrideDisplayLink", null, true, Collections.emptyList()),
        };

		final String typename;
		final String anchorText;
		final String overrideDisplayLink;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public NativeSavings(
            /* __typename */
            String typename,
            /* anchorText */
            String anchorText,
            /* overrideDisplayLink */
            String overrideDisplayLink
        ) {
	        this.typename = b3.r_2.b(typename, "__typename == null");
	        this.anchorText = anchorText;
	        this.overrideDisplayLink = overrideDisplayLink;
        }

		public String getAnchorText() {
			return this.anchorText;
		}

		public b3.n_2 marshaller() {
			return new b3.n_2() {
				@Override
				public void a(b3.p_2 writer) {
					final z2.q_2[] fields = responseFields;
					writer.b(fields[0], NativeSavings.this.typename);
					writer.b(fields[1], NativeSavings.this.anchorText);
					writer.b(fields[2], NativeSavings.this.overrideDisplayLink);
				}
			};
		}

		public String getOverrideDisplayLink() {
			return this.overrideDisplayLink;
		}

		@Override
		public boolean equals(Object o) {
			boolean b = true;
			if (o == this) return true;
            if (!(o instanceof NativeSavings))
                b = false;
            else {
                NativeSavings that = (NativeSavings)o;
				b = (this.typename.equals(that.typename) &&
					((this.anchorText == null) ? (that.anchorText == null) :
					this.anchorText.equals(that.anchorText)) &&
					((this.overrideDisplayLink == null) ? (that.overrideDisplayLink == null) :
					this.overrideDisplayLink.equals(that.overrideDisplayLink)));
            }
			return b;
        }

		@Override
		public int hashCode() {
			if (!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= (this.anchorText == null) ? 0 : this.anchorText.hashCode();
				h *= 1000003;
				h ^= (this.overrideDisplayLink == null) ? 0 : this.overrideDisplayLink.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
            }
			return this.cachedHashCode;
        }

		@Override
		public String toString() {
			if (this.cachedToString == null) {
				StringBuilder stringBuilder;
				stringBuilder = new StringBuilder();
				stringBuilder.append("NativeSavings{");
				stringBuilder.append("__typename=").append(this.typename).append(", ");
				stringBuilder.append("anchorText=").append(this.anchorText).append(", ");
				stringBuilder.append("overrideDisplayLink=").append(this.overrideDisplayLink);
				stringBuilder.append("}");
				this.cachedToString = stringBuilder.toString();
			}
			return this.cachedToString;
        }

		public static final class NativeSavingsMapper implements b3.m_2<NativeSavings> {

			@Override
			public NativeSavings a(b3.o_2 reader) {
				final z2.q_2[] fields = responseFields;
				String typename = reader.e(fields[0]);
				String anchorText = reader.e(fields[1]);
				String overrideDisplayLink = reader.e(fields[2]);
                // All three arguments are Strings, so swapping two still compiles. Keep them in
                // constructor order.
                return new NativeSavings(typename, anchorText, overrideDisplayLink);
            }
        }
    }

	/**
	 * latitude and longitude are both required. The whole object, however, is nullable in
	 * SavingsPreviewFragment.
	 */
	public static class NearestLocation {

        static final z2.q_2[] responseFields = {
            z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            z2.q_2.b("latitude", "latitude", null, false, CustomScalarType.BIGDECIMAL, Collections.emptyList()),
            z2.q_2.b("longitude", "longitude", null, false, CustomScalarType.BIGDECIMAL, Collections.emptyList()),
        };

		final String typename;
		final BigDecimal latitude;
		final BigDecimal longitude;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public NearestLocation(
            /* __typename */
            String typename,
            /* latitude */
            BigDecimal latitude,
            /* longitude */
            BigDecimal longitude
        ) {
	        this.typename = b3.r_2.b(typename, "__typename == null");
	        this.latitude = b3.r_2.b(latitude, "latitude == null");
	        this.longitude = b3.r_2.b(longitude, "longitude == null");
        }

		public BigDecimal getLatitude() {
			return this.latitude;
		}

		public BigDecimal getLongitude() {
			return this.longitude;
		}

		public b3.n_2 marshaller() {
			return new b3.n_2() {
				@Override
				public void a(b3.p_2 writer) {
					final z2.q_2[] fields = responseFields;
					writer.b(fields[0], NearestLocation.this.typename);
					writer.c((z2.q_2.d_2)fields[1], NearestLocation.this.latitude);
					writer.c((z2.q_2.d_2)fields[2], NearestLocation.this.longitude);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof NearestLocation)) 
                return false;
			else {
				NearestLocation that = (NearestLocation)o;
				// BigDecimal.equals and BigDecimal.hashCode depend on scale. A latitude of 40.7
				// and one of 40.70 make different locations.
				return (this.typename.equals(that.typename) &&
					this.latitude.equals(that.latitude) && 
                    this.longitude.equals(that.longitude));
            }
        }

		@Override
		public int hashCode() {
			if (!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= this.latitude.hashCode();
				h *= 1000003;
				h ^= this.longitude.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
            }
			return this.cachedHashCode;
        }

		@Override
		public String toString() {
			if (this.cachedToString == null) {
				StringBuilder stringBuilder;
				stringBuilder = new StringBuilder();
				stringBuilder.append("NearestLocation{");
				stringBuilder.append("__typename=").append(this.typename).append(", ");
				stringBuilder.append("latitude=").append(this.latitude).append(", ");
				stringBuilder.append("longitude=").append(this.longitude);
				stringBuilder.append("}");
				this.cachedToString = stringBuilder.toString();
            }
			return this.cachedToString;
        }

		public static final class NearestLocationMapper implements b3.m_2<NearestLocation> {

			@Override
			public NearestLocation a(b3.o_2 reader) {
				final z2.q_2[] fields = responseFields;
				String typename = reader.e(fields[0]);
				// These casts throw ClassCastException if the reader yields anything other than a
				// BigDecimal.
				BigDecimal latitude = (BigDecimal)reader.h((z2.q_2.d_2)fields[1]);
				BigDecimal longitude = (BigDecimal)reader.h((z2.q_2.d_2)fields[2]);
                return new NearestLocation(typename, latitude, longitude);
            }
        }
    }

	/**
	 * Child mappers are built once per instance and reused for every nested object and list item
	 * this mapper reads.
	 */
	public static final class SavingsPreviewFragmentMapper implements b3.m_2<SavingsPreviewFragment> {

		final NearestLocation.NearestLocationMapper nearestLocationMapper =
            new NearestLocation.NearestLocationMapper();

		final NativeSavings.NativeSavingsMapper nativeSavingsMapper =
            new NativeSavings.NativeSavingsMapper();

		final Advertiser.AdvertiserMapper advertiserMapper =
            new Advertiser.AdvertiserMapper();

		final PixelTracking.PixelTrackingMapper pixelTrackingMapper =
            new PixelTracking.PixelTrackingMapper();

		final Redemption.RedemptionMapper redemptionMapper =
            new Redemption.RedemptionMapper();

		final Discount.DiscountMapper discountMapper =
            new Discount.DiscountMapper();

		@Override
		public SavingsPreviewFragment a(b3.o_2 reader) {
			// Fields are read in index order 0 to 9, the same order the marshaller writes them.
			final z2.q_2[] fields = responseFields;
			String typename = reader.e(fields[0]);
			// uuid is a custom scalar. The cast throws ClassCastException if the reader yields
			// anything other than a String.
			String uuid = (String) reader.h((z2.q_2.d_2)fields[1]);
			String title = reader.e(fields[2]);
			String description = reader.e(fields[3]);
			// A null result is accepted, because the constructor stores nearestLocation without
			// b3.r_2.b.
			NearestLocation nearestLocation = reader.f(fields[4], new b3.o_2.c_2<NearestLocation>() {

				@Override
				public SavingsPreviewFragment.NearestLocation a(b3.o_2 reader) {

					return nearestLocationMapper.a(reader);
                }
            });
			// nativeSavings, advertiser and pixelTracking go through b3.r_2.b in the constructor,
			// unlike nearestLocation.
			NativeSavings nativeSavings = reader.f(fields[5], new b3.o_2.c_2<NativeSavings>() {

				@Override
				public SavingsPreviewFragment.NativeSavings a(b3.o_2 reader) {
					return nativeSavingsMapper.a(reader);
                }
            });
			Advertiser advertiser = reader.f(fields[6], new b3.o_2.c_2<Advertiser>() {

				@Override
				public SavingsPreviewFragment.Advertiser a(b3.o_2 reader) {
					return advertiserMapper.a(reader);
                }
            });
			PixelTracking pixelTracking = reader.f(fields[7],
                new b3.o_2.c_2<PixelTracking>() {

				@Override
				public SavingsPreviewFragment.PixelTracking a(b3.o_2 reader) {
					return pixelTrackingMapper.a(reader);
					}
                });
			// Each list item is read by its own callback and handed to the shared
			// redemptionMapper.
			List<Redemption> redemptions = reader.c(fields[8], new b3.o_2.b_2<Redemption>() {

				@Override
				public SavingsPreviewFragment.Redemption a(b3.o_2.a_2 listItemReader) {

					return listItemReader
                                .a(new b3.o_2.c_2<Redemption>() {

						@Override
						public SavingsPreviewFragment.Redemption a(b3.o_2 reader) {
							return redemptionMapper.a(reader);
						}
					});
				}
			});
			List<Discount> discounts = reader.c(fields[9], new b3.o_2.b_2<Discount>() {

				@Override
				public SavingsPreviewFragment.Discount a(b3.o_2.a_2 listItemReader) {

					return listItemReader
                                .a(new b3.o_2.c_2<Discount>() {

						@Override
						public SavingsPreviewFragment.Discount a(b3.o_2 reader) {
							return discountMapper.a(reader);
						}
					});
				}
			});

			// The first four arguments are all Strings, so swapping title and description still
			// compiles. Keep the order of the constructor's parameters.
			return new SavingsPreviewFragment(typename, uuid,
				title, description, nearestLocation, nativeSavings, advertiser,
				pixelTracking, redemptions, discounts);
            }
        }
}
