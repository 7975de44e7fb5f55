/*
 * Models a savings-offer preview as a tree of immutable objects built from a GraphQL response:
 * top-level scalars, one optional location, three required nested objects and two lists. Reading
 * goes through SavingsPreviewFragmentMapper. It walks responseFields by index, hands each nested
 * object or list item to a per-type child mapper, and passes the results to a constructor that
 * rejects nulls for required fields. Writing goes the other way: each type's marshaller() walks
 * the same array and writes values through a ResponseWriter, calling child marshallers for nested
 * values. Redemption and Advertiser each hold a Fragments wrapper whose fragment data is read and
 * written alongside their own fields rather than under a field of its own. Each type builds its
 * toString and hashCode once, on first use, and caches them in volatile fields.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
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
     * stores without Utils.b.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("uuid", "uuid", null, false, CustomScalarType.UUID, Collections.emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.emptyList()),
        ResponseField.forString("description", "description", null, true, Collections.emptyList()),
        ResponseField.forObject("nearestLocation", "nearestLocation", null, true, Collections.emptyList()),
        ResponseField.forObject("nativeSavings", "nativeSavings", null, false, Collections.emptyList()),
        ResponseField.forObject("advertiser", "advertiser", null, false, Collections.emptyList()),
        ResponseField.forObject("pixelTracking", "pixelTracking", null, false, Collections.emptyList()),
        ResponseField.forList("redemptions", "redemptions", null, false, Collections.emptyList()),
        ResponseField.forList("discounts", "discounts", null, false, Collections.emptyList()),
    };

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
	 * Filled on the first toString call; null means the string has not been built yet.
	 */
	private transient volatile String cachedToString;
	/**
	 * hashCodeComputed keeps "not yet computed" apart from a real hash that happens to be 0, which
	 * cachedHashCode alone could not show.
	 */
	private transient volatile int cachedHashCode;
	private transient volatile boolean hashCodeComputed;

	/**
	 * Parameter order matches responseFields order and the single call in
	 * SavingsPreviewFragmentMapper.map. A required argument that is null makes Utils.checkNotNull
	 * throw NullPointerException with the message shown beside it.
	 */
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
        // Fields marked false in responseFields go through Utils.b with a message naming the
        // field. description and nearestLocation are stored as given and may be null. Moving a
        // field between these groups means changing responseFields, the marshaller, equals and
        // hashCode with it.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.uuid = Utils.checkNotNull(uuid, "uuid == null");
        this.title = Utils.checkNotNull(title, "title == null");
        this.description = description;
        this.nearestLocation = nearestLocation;
        this.nativeSavings = Utils.checkNotNull(nativeSavings, "nativeSavings == null");
        this.advertiser = Utils.checkNotNull(advertiser, "advertiser == null");
        this.pixelTracking = Utils.checkNotNull(pixelTracking, "pixelTracking == null");
        this.redemptions = Utils.checkNotNull(redemptions, "redemptions == null");
        this.discounts = Utils.checkNotNull(discounts, "discounts == null");
    }

	public Advertiser advertiser() {
		return this.advertiser;
	}

	/**
	 * type of discount, and value off
	 */
	public List<Discount> discounts() {
		return this.discounts;
	}

	/**
	 * Returns a new marshaller on each call. It reads this object's final fields only when marshal
	 * runs and writes them in index order 0 to 9.
	 */
	public ResponseFieldMarshaller marshaller() {
		return new ResponseFieldMarshaller() {
			@Override
			public void marshal(ResponseWriter writer) {
				final ResponseField[] fields = responseFields;
				writer.writeString(fields[0], SavingsPreviewFragment.this.typename);
				// The cast throws ClassCastException unless fields[1] is a ResponseField.CustomTypeField. In this
				// file, every entry cast this way was created with ResponseField.b and a
				// CustomScalarType.
				writer.writeCustom((ResponseField.CustomTypeField) fields[1], SavingsPreviewFragment.this.uuid);
				writer.writeString(fields[2], SavingsPreviewFragment.this.title);
				// description is passed to writeString even when null, since the constructor
				// allows that.
				writer.writeString(fields[3], SavingsPreviewFragment.this.description);
				// A null nearestLocation is written as a null object instead of being
				// dereferenced.
				writer.writeObject(fields[4], SavingsPreviewFragment.this.nearestLocation != null
                    ? SavingsPreviewFragment.this.nearestLocation.marshaller()
                    : null);
				// These three dereferences need no null check because the constructor already
				// rejected nulls for them.
				writer.writeObject(fields[5], SavingsPreviewFragment.this.nativeSavings.marshaller());
				writer.writeObject(fields[6], SavingsPreviewFragment.this.advertiser.marshaller());
				writer.writeObject(fields[7], SavingsPreviewFragment.this.pixelTracking.marshaller());
				// writeList hands the list back as a raw List, so each item is cast to Redemption.
				// Each item then writes its typename and fragment through its own marshaller.
				writer.writeList(fields[8], SavingsPreviewFragment.this.redemptions, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Redemption redemption : (List<Redemption>) items) {
                            listItemWriter.writeObject(redemption.marshaller());
                        }
                    }
                });
                // Same pattern as redemptions. Each Discount writes its typename and two optional
                // amounts through its own marshaller.
                writer.writeList(fields[9], SavingsPreviewFragment.this.discounts, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Discount discount : (List<Discount>) items) {
                            listItemWriter.writeObject(discount.marshaller());
                        }
                    }
                });
			}
        };
    }

	public NativeSavings nativeSavings() {
		return this.nativeSavings;
	}


	public NearestLocation nearestLocation() {
		return this.nearestLocation;
	}

	/**
	 * Compares all ten data fields and skips the cache fields. The two nullable fields use a
	 * null-aware check, so two previews both without a description can still be equal. The lists
	 * compare with List.equals, which is order-sensitive: the same discounts in a different order
	 * do not match.
	 */
	@Override
	public boolean equals(Object o) {
		boolean b = true;
		if (o == this) return true;
		if (!(o instanceof SavingsPreviewFragment))
			b = false;
		else {
			SavingsPreviewFragment that = (SavingsPreviewFragment)o;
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

	public PixelTracking pixelTracking() {
		return this.pixelTracking;
	}

	public List<Redemption> redemptions() {
		return this.redemptions;
	}

	public String title() {
		return this.title;
	}

	/**
	 * Combines fields in the same order as equals. Each round multiplies by 1000003 and then XORs
	 * in the next field's hash, and int overflow wraps silently. For a typename of "A" (hash 65),
	 * the first round gives 1 * 1000003 = 1000003, then 1000003 ^ 65 = 999938. A null optional
	 * field XORs in 0.
	 */
	@Override
	public int hashCode() {
		// Tests the flag rather than cachedHashCode, because a computed hash can legitimately be
		// 0.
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
			// The hash is stored before the flag. Both are volatile, so a thread that reads the
			// flag as true also sees the finished hash. Two threads may each compute it before
			// either sets the flag.
			this.cachedHashCode = h;
			this.hashCodeComputed = true;
		}
		return this.cachedHashCode;
	}

	public String uuid() {
		return this.uuid;
	}

	/**
	 * Built once and cached. Null fields print as "null": a preview with no description contains
	 * "description=null, ". Nested objects and lists print through their own toString.
	 */
	@Override
	public String toString() {
		if (this.cachedToString == null) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("SavingsPreviewFragment{");
			stringBuilder.append("__typename=").append(this.typename).append(", ");
			stringBuilder.append("uuid=").append(this.uuid).append(", ");
			stringBuilder.append("title=").append(this.title).append(", ");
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
	 * Holds a typename and two optional discount values. Nothing ties percentOff and amountOff
	 * together, so both, one or neither may be set.
	 */
	public static class Discount {

        /**
         * DiscountMapper and the marshaller both address these three entries by index. amountOff
         * is a custom BigDecimal scalar, so it goes through a CustomTypeField cast on both paths.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("percentOff", "percentOff", null, true, Collections.emptyList()),
            ResponseField.forCustomType("amountOff", "amountOff", null, true, CustomScalarType.BIGDECIMAL, Collections.emptyList()),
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
	        // Only typename passes through Utils.b. Both amounts are kept as given.
	        this.typename = Utils.checkNotNull(typename, "__typename == null");
	        this.percentOff = percentOff;
	        this.amountOff = amountOff;
        }

		public BigDecimal amountOff() {
			return this.amountOff;
		}

		/**
		 * percentOff is passed to writeInt as an Integer, which may be null. amountOff goes
		 * through the custom scalar path.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					final ResponseField[] fields = responseFields;
					writer.writeString(fields[0], Discount.this.typename);
					writer.writeInt(fields[1], Discount.this.percentOff);
					writer.writeCustom((ResponseField.CustomTypeField)fields[2], Discount.this.amountOff);
				}
			};
		}

		public Integer percentOff() {
			return this.percentOff;
		}

		/**
		 * typename needs no null check because the constructor rejects null, while both amounts
		 * are compared null-aware. BigDecimal.equals also compares scale, so amounts of 5.0 and
		 * 5.00 are not equal here.
		 */
		@Override
		public boolean equals(Object o) {
			boolean b = true;
			if (o == this) return true;
			if (!(o instanceof Discount))
				b = false;
			else {
				Discount that = (Discount)o;
				b = (this.typename.equals(that.typename) &&
					((this.percentOff == null) ? (that.percentOff == null) :
					this.percentOff.equals(that.percentOff)) &&
					((this.amountOff == null) ? (that.amountOff == null) :
					this.amountOff.equals(that.amountOff)));
    		}
			return b;
		}

		/**
		 * Same multiply-then-XOR scheme as the outer class. A null percentOff and a percentOff of
		 * 0 both add 0, since Integer.hashCode returns the value itself; equals still tells them
		 * apart.
		 */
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

		/**
		 * A ten-percent discount with no amount prints as Discount{__typename=X, percentOff=10,
		 * amountOff=null}, where X is the typename.
		 */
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

		/**
		 * Reads the three fields in index order. The cast throws ClassCastException if
		 * readCustomType returns anything other than a BigDecimal for amountOff.
		 */
		public static final class DiscountMapper
            implements ResponseFieldMapper<Discount> {

			@Override
            public Discount map(ResponseReader reader) {
				final ResponseField[] fields = responseFields;
				String typename = reader.readString(fields[0]);
				Integer percentOff = reader.readInt(fields[1]);
				BigDecimal amountOff = (BigDecimal) reader.readCustomType((ResponseField.CustomTypeField)fields[2]);
                return new Discount(typename, percentOff, amountOff);
			}
        }
    }

	/**
	 * Pairs a typename with a RedemptionFragments wrapper. The fragment's data is read from and
	 * written to the same response object as the typename, not a nested one.
	 */
	public static class Redemption {
        /**
         * Only index 0 is read or written by the code below. The fragment is read through
         * RedemptionFragmentsMapper's own array instead.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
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
			// Both values go through Utils.b, and equals and hashCode dereference both without a
			// null check.
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

		public RedemptionFragments fragments() {
			return this.fragments;
		}

		/**
		 * Writes typename first, then lets the fragments' marshaller write into the same writer,
		 * so the fragment data lands beside __typename.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					final ResponseField[] fields = responseFields;
					writer.writeString(fields[0], Redemption.this.typename);
					Redemption.this.fragments.marshaller().marshal(writer);
				}
            };
        }

		/**
		 * Equality of two redemptions depends on RedemptionFragments.equals, which compares the
		 * wrapped SavingsRedemptionFragment instances.
		 */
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

		/**
		 * With two fields the result is ((1000003 ^ t) * 1000003) ^ f, where t and f are the
		 * hashes of typename and fragments, with int wrap-around.
		 */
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

		/**
		 * The wrapper prints through its own toString, giving Redemption{__typename=...,
		 * fragments=Fragments{...}}.
		 */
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

		/**
		 * One fragmentsMapper is created per RedemptionMapper and reused for every redemption in a
		 * list. map reads typename and then hands the same reader to fragmentsMapper, the same
		 * order the marshaller writes in.
		 */
		public static final class RedemptionMapper implements ResponseFieldMapper<Redemption> {

			final RedemptionFragments.RedemptionFragmentsMapper fragmentsMapper = new RedemptionFragments.RedemptionFragmentsMapper();

			@Override
			public Redemption map(ResponseReader reader) {
				String typename = reader.readString(responseFields[0]);
				RedemptionFragments fragments = this.fragmentsMapper.map(reader);
                return new Redemption(typename, fragments);
			}
        }

		/**
		 * Wraps exactly one SavingsRedemptionFragment, which the constructor passes through
		 * Utils.b.
		 */
		public static class RedemptionFragments {
			final SavingsRedemptionFragment savingsRedemptionFragment;
			private transient volatile String cachedToString;
			private transient volatile int cachedHashCode;
			private transient volatile boolean hashCodeComputed;

			public RedemptionFragments(
                SavingsRedemptionFragment savingsRedemptionFragment) {

                this.savingsRedemptionFragment = Utils.checkNotNull(savingsRedemptionFragment,
                    "savingsRedemptionFragment == null");
				}

			/**
			 * Hands the wrapped fragment's marshaller to writeFragment instead of writing it under
			 * a field name, so the fragment's fields go into the enclosing object.
			 */
			public ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						writer.writeFragment(RedemptionFragments.this.savingsRedemptionFragment.marshaller());
					}
				};
			}

			public SavingsRedemptionFragment savingsRedemptionFragment() {
				return this.savingsRedemptionFragment;
			}

			/**
			 * Two wrappers are equal exactly when their wrapped fragments are equal. The
			 * constructor rejects null, so no null check is needed.
			 */
			@Override
			public boolean equals(Object o) {
				if (o == this) return true;
				else if (!(o instanceof RedemptionFragments)) return false;
				else {
					RedemptionFragments that = (RedemptionFragments)o;
					return this.savingsRedemptionFragment.equals(that.savingsRedemptionFragment);
				}
			}

			/**
			 * With one field the result is 1000003 ^ the wrapped fragment's hash.
			 */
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

			/**
			 * Prints as Fragments{savingsRedemptionFragment=...}, with the wrapped fragment's own
			 * toString inside.
			 */
			@Override
			public String toString() {
				if (this.cachedToString == null) {
					this.cachedToString = "Fragments{"
                        + "savingsRedemptionFragment=" + this.savingsRedemptionFragment + "}";
				}
				return this.cachedToString;
			}

			public static final class RedemptionFragmentsMapper
                implements ResponseFieldMapper<RedemptionFragments> {

                /**
                 * The single fragment entry is the field passed to readFragment. This array is
                 * separate from Redemption.responseFields, and map reads only index 0.
                 */
                static final ResponseField[] responseFields = {
                    ResponseField.forFragment("__typename", "__typename", Collections.emptyList()),
                };
                /**
                 * Created once per RedemptionFragmentsMapper and reused for every read.
                 */
                final SavingsRedemptionFragment.SavingsRedemptionFragmentMapper fragmentMapper
                    = new SavingsRedemptionFragment.SavingsRedemptionFragmentMapper();

				@Override
				public RedemptionFragments map(ResponseReader reader) {
					// The callback hands the reader to fragmentMapper. Its result goes straight
					// into the constructor, which passes it through Utils.b.
					SavingsRedemptionFragment savingsRedemptionFragment = reader.readFragment(RedemptionFragmentsMapper.responseFields[0],
                        new ResponseReader.ObjectReader<SavingsRedemptionFragment>() {

						@Override
						public SavingsRedemptionFragment read(ResponseReader reader) {
							return fragmentMapper.map(reader);
					}
                });
                return new RedemptionFragments(savingsRedemptionFragment);
                }
			}
        }
    }

	/**
	 * Only typename goes through Utils.b. Either URL may be null.
	 */
	public static class PixelTracking {

        /**
         * Indices 1 and 2 are marked nullable, matching the constructor, which stores both URLs as
         * given.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("clickTrackingURL", "clickTrackingURL", null, true, Collections.emptyList()),
            ResponseField.forString("renderPixelURL", "renderPixelURL", null, true, Collections.emptyList()),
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
	        this.typename = Utils.checkNotNull(typename, "__typename == null");
	        this.clickTrackingURL = clickTrackingURL;
	        this.renderPixelURL = renderPixelURL;
        }

		public String clickTrackingURL() {
			return this.clickTrackingURL;
		}

		/**
		 * Writes all three strings in index order. A null URL is passed to writeString unchanged.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					final ResponseField[] fields = responseFields;
					writer.writeString(fields[0], PixelTracking.this.typename);
					writer.writeString(fields[1], PixelTracking.this.clickTrackingURL);
					writer.writeString(fields[2], PixelTracking.this.renderPixelURL);
				}
			};
		}

		public String renderPixelURL() {
			return this.renderPixelURL;
		}

		/**
		 * Null-aware on both URLs, so two instances with the same typename and neither URL are
		 * equal.
		 */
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

		/**
		 * A null URL XORs in 0. An instance with neither URL therefore hashes to ((1000003 ^ t) *
		 * 1000003) * 1000003, where t is the typename's hash, with int wrap-around.
		 */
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

		/**
		 * Reads the three strings in index order. Only a null typename makes the constructor
		 * throw; null URLs pass through.
		 */
		public static final class PixelTrackingMapper implements ResponseFieldMapper<PixelTracking> {

			@Override
			public PixelTracking map(ResponseReader reader) {
				final ResponseField[] fields = responseFields;
				String typename = reader.readString(fields[0]);
				String clickTrackingURL = reader.readString(fields[1]);
				String renderPixelURL = reader.readString(fields[2]);
                return new PixelTracking(typename, clickTrackingURL, renderPixelURL);
            }
        }
    }

	/**
	 * Combines advertiser scalars with an AdvertiserFragments wrapper whose data is read and
	 * written at the same level as these fields.
	 */
	public static class Advertiser {

        /**
         * The code below reads and writes only indices 0 to 3. The fragment goes through
         * AdvertiserFragmentsMapper's own array.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forList("labels", "labels", null, false, Collections.emptyList()),
            ResponseField.forString("buttonNetwork", "buttonNetwork", null, true, Collections.emptyList()),
            ResponseField.forBoolean("removesOutclicks", "removesOutclicks", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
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
	        // typename, labels and fragments pass through Utils.b. buttonNetwork is kept as
	        // given.
	        this.typename = Utils.checkNotNull(typename, "__typename == null");
	        this.labels = Utils.checkNotNull(labels, "labels == null");
	        this.buttonNetwork = buttonNetwork;
	        this.removesOutclicks = removesOutclicks;
	        this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

		/**
		 * Button network used by advertiser
		 */
		public String buttonNetwork() {
			return this.buttonNetwork;
		}

		public AdvertiserFragments fragments() {
			return this.fragments;
		}

		public List<String> labels() {
			return this.labels;
		}

		/**
		 * The label list is written item by item as strings. After the four own fields, the
		 * fragments' marshaller writes into the same writer.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					final ResponseField[] fields = responseFields;
					writer.writeString(fields[0], Advertiser.this.typename);
					writer.writeList(fields[1], Advertiser.this.labels, new ResponseWriter.ListWriter() {
						@Override
						public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Each item is cast to String. A null label inside a non-null list is
                            // passed to writeString as is.
                            for (String label : (List<String>) items) {
                                listItemWriter.writeString(label);
                            }
                        }
                    });
					writer.writeString(fields[2], Advertiser.this.buttonNetwork);
					writer.writeBoolean(fields[3], Advertiser.this.removesOutclicks);
                    Advertiser.this.fragments.marshaller().marshal(writer);
                }
            };
        }

		public boolean removesOutclicks() {
			return this.removesOutclicks;
		}

		/**
		 * removesOutclicks is a primitive and is compared with ==. labels uses List.equals, so the
		 * same labels in a different order do not match.
		 */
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
				// The boolean enters through Boolean.hashCode, which is 1231 for true and 1237 for
				// false, so the flag always changes the hash.
				h ^= Boolean.valueOf(this.removesOutclicks).hashCode();
				h *= 1000003;
				h ^= this.fragments.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}
			return this.cachedHashCode;
        }

		/**
		 * A null buttonNetwork prints as "buttonNetwork=null".
		 */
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

		/**
		 * One AdvertiserFragmentsMapper is created per AdvertiserMapper and reused. map reads the
		 * four own fields in index order and then passes the same reader to it, matching the
		 * marshaller.
		 */
		public static final class AdvertiserMapper implements ResponseFieldMapper<Advertiser> {

			final AdvertiserFragments.AdvertiserFragmentsMapper fragmentsMapper =
                new AdvertiserFragments.AdvertiserFragmentsMapper();

			@Override
			public Advertiser map(ResponseReader reader) {
				final ResponseField[] fields = responseFields;
				String typename = reader.readString(fields[0]);
				// Each list item is read through the callback. The result is passed to the
				// constructor, which passes it through Utils.b.
				List<String> labels = reader.readList(fields[1], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
				// A null buttonNetwork is kept, since the constructor stores it without a check.
				String buttonNetwork = reader.readString(fields[2]);
				boolean removesOutclicks = reader.readBoolean(fields[3]);
				AdvertiserFragments fragments = this.fragmentsMapper.map(reader);
                return new Advertiser(
					typename, labels, buttonNetwork, removesOutclicks, fragments);
            }
        }

		/**
		 * Wraps exactly one AdvertiserPreviewFragment, which the constructor passes through
		 * Utils.b.
		 */
		public static class AdvertiserFragments {
			final AdvertiserPreviewFragment advertiserPreviewFragment;
			private transient volatile String cachedToString;
			private transient volatile int cachedHashCode;
			private transient volatile boolean hashCodeComputed;

			public AdvertiserFragments(
                AdvertiserPreviewFragment advertiserPreviewFragment
                ) {
                this.advertiserPreviewFragment = Utils.checkNotNull(advertiserPreviewFragment,
                "advertiserPreviewFragment == null");
                }

			public AdvertiserPreviewFragment advertiserPreviewFragment() {
				return this.advertiserPreviewFragment;
			}

			/**
			 * Passes the wrapped fragment's marshaller to writeFragment, so its fields go into the
			 * enclosing Advertiser object.
			 */
			public ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						writer.writeFragment(AdvertiserFragments.this.advertiserPreviewFragment.marshaller());
					}
				};
			}

			/**
			 * Two wrappers are equal exactly when their wrapped AdvertiserPreviewFragment
			 * instances are equal.
			 */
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

			/**
			 * With one field the result is 1000003 ^ the wrapped fragment's hash.
			 */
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

			/**
			 * Prints as Fragments{advertiserPreviewFragment=...}, with the wrapped fragment's own
			 * toString inside.
			 */
			@Override
			public String toString() {
				if (this.cachedToString == null) {
					this.cachedToString = "Fragments{"
                        + "advertiserPreviewFragment=" + this.advertiserPreviewFragment + "}";
				}
				return this.cachedToString;
			}

			public static final class AdvertiserFragmentsMapper
                implements ResponseFieldMapper<AdvertiserFragments> {

                /**
                 * The single fragment entry is the field passed to readFragment. It is separate
                 * from Advertiser.responseFields.
                 */
                static final ResponseField[] responseFields = {
                    ResponseField.forFragment("__typename", "__typename", Collections.emptyList()),
                    };

                /**
                 * Created once per AdvertiserFragmentsMapper and reused for every advertiser read.
                 */
                final AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper advertiserPreviewFragmentMapper = new AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper();

				@Override
				public AdvertiserFragments map(ResponseReader reader) {
					// The callback hands the reader to advertiserPreviewFragmentMapper. The
					// constructor then passes the result through Utils.b.
					AdvertiserPreviewFragment advertiserPreviewFragment = reader.readFragment(AdvertiserFragmentsMapper.responseFields[0],
                        new ResponseReader.ObjectReader<AdvertiserPreviewFragment>() {

						@Override
						public AdvertiserPreviewFragment read(ResponseReader reader) {
							return advertiserPreviewFragmentMapper.map(reader);
                        }
                    });
					return new AdvertiserFragments(advertiserPreviewFragment);
                }
            }
        }
    }

	/**
	 * Only typename goes through Utils.b. anchorText and overrideDisplayLink may be null.
	 */
	public static class NativeSavings {

        /**
         * anchorText and overrideDisplayLink are marked nullable, matching the constructor, which
         * stores them as given.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("anchorText", "anchorText", null, true, Collections.emptyList()),
            ResponseField.forString("overrideDisplayLink", "overrideDisplayLink", null, true, Collections.emptyList()),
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
	        this.typename = Utils.checkNotNull(typename, "__typename == null");
	        this.anchorText = anchorText;
	        this.overrideDisplayLink = overrideDisplayLink;
        }

		public String anchorText() {
			return this.anchorText;
		}

		/**
		 * Writes the three strings in index order. Null optional strings are passed to writeString
		 * unchanged.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					final ResponseField[] fields = responseFields;
					writer.writeString(fields[0], NativeSavings.this.typename);
					writer.writeString(fields[1], NativeSavings.this.anchorText);
					writer.writeString(fields[2], NativeSavings.this.overrideDisplayLink);
				}
			};
		}

		public String overrideDisplayLink() {
			return this.overrideDisplayLink;
		}

		/**
		 * typename needs no null check. The two optional strings are compared null-aware, so
		 * missing values on both sides count as equal.
		 */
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

		/**
		 * A null anchorText and an empty anchorText both add 0, since the empty string's hash is
		 * 0; equals still tells them apart.
		 */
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

		/**
		 * Reads the three strings in index order. Only a null typename makes the constructor
		 * throw.
		 */
		public static final class NativeSavingsMapper implements ResponseFieldMapper<NativeSavings> {

			@Override
			public NativeSavings map(ResponseReader reader) {
				final ResponseField[] fields = responseFields;
				String typename = reader.readString(fields[0]);
				String anchorText = reader.readString(fields[1]);
				String overrideDisplayLink = reader.readString(fields[2]);
                return new NativeSavings(typename, anchorText, overrideDisplayLink);
            }
        }
    }

	/**
	 * Holds a latitude and longitude as BigDecimal, and all three fields are required. Any
	 * NearestLocation that exists is therefore complete, and an absent location is a null at the
	 * outer field.
	 */
	public static class NearestLocation {

        /**
         * Both coordinates are custom BigDecimal scalars marked non-null, matching the
         * constructor's checks.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("latitude", "latitude", null, false, CustomScalarType.BIGDECIMAL, Collections.emptyList()),
            ResponseField.forCustomType("longitude", "longitude", null, false, CustomScalarType.BIGDECIMAL, Collections.emptyList()),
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
	        this.typename = Utils.checkNotNull(typename, "__typename == null");
	        this.latitude = Utils.checkNotNull(latitude, "latitude == null");
	        this.longitude = Utils.checkNotNull(longitude, "longitude == null");
        }

		public BigDecimal latitude() {
			return this.latitude;
		}

		public BigDecimal longitude() {
			return this.longitude;
		}

		/**
		 * Each coordinate goes through a CustomTypeField cast and writeCustom, so the registered
		 * BigDecimal adapter does the encoding.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					final ResponseField[] fields = responseFields;
					writer.writeString(fields[0], NearestLocation.this.typename);
					writer.writeCustom((ResponseField.CustomTypeField)fields[1], NearestLocation.this.latitude);
					writer.writeCustom((ResponseField.CustomTypeField)fields[2], NearestLocation.this.longitude);
				}
			};
		}

		/**
		 * No null checks are needed because the constructor rejects nulls. BigDecimal.equals is
		 * scale-sensitive, so a latitude of 40.7 does not equal 40.70.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof NearestLocation)) 
                return false;
			else {
				NearestLocation that = (NearestLocation)o;
				return (this.typename.equals(that.typename) &&
					this.latitude.equals(that.latitude) && 
                    this.longitude.equals(that.longitude));
            }
        }

		/**
		 * Same multiply-then-XOR scheme. Because BigDecimal.hashCode also depends on scale, 40.7
		 * and 40.70 usually hash differently, consistent with equals.
		 */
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

		/**
		 * A location prints as NearestLocation{__typename=X, latitude=40.7, longitude=-74.0}, with
		 * BigDecimal's own toString for each coordinate.
		 */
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

		/**
		 * Each coordinate is read through its CustomTypeField and cast to BigDecimal. The
		 * constructor then throws if typename or either coordinate is null.
		 */
		public static final class NearestLocationMapper implements ResponseFieldMapper<NearestLocation> {

			@Override
			public NearestLocation map(ResponseReader reader) {
				final ResponseField[] fields = responseFields;
				String typename = reader.readString(fields[0]);
				BigDecimal latitude = (BigDecimal)reader.readCustomType((ResponseField.CustomTypeField)fields[1]);
				BigDecimal longitude = (BigDecimal)reader.readCustomType((ResponseField.CustomTypeField)fields[2]);
                return new NearestLocation(typename, latitude, longitude);
            }
        }
    }

	/**
	 * Holds one child mapper per nested type. Each is created once with this mapper and reused
	 * across map calls and list items.
	 */
	public static final class SavingsPreviewFragmentMapper implements ResponseFieldMapper<SavingsPreviewFragment> {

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

		/**
		 * Reads fields 0 to 9 in the order the marshaller writes them, then builds the preview.
		 * Any required field that comes back null makes the constructor throw NullPointerException
		 * naming that field.
		 */
		@Override
		public SavingsPreviewFragment map(ResponseReader reader) {
			final ResponseField[] fields = responseFields;
			String typename = reader.readString(fields[0]);
			// readCustomType returns Object, and the cast requires the UUID adapter to produce a
			// String; any other type throws ClassCastException.
			String uuid = (String) reader.readCustomType((ResponseField.CustomTypeField)fields[1]);
			String title = reader.readString(fields[2]);
			String description = reader.readString(fields[3]);
			// A null result is accepted, because the constructor stores nearestLocation without
			// Utils.b.
			NearestLocation nearestLocation = reader.readObject(fields[4], new ResponseReader.ObjectReader<NearestLocation>() {

				@Override
				public SavingsPreviewFragment.NearestLocation read(ResponseReader reader) {

					return nearestLocationMapper.map(reader);
                }
            });
			// nativeSavings, advertiser and pixelTracking go through Utils.b in the constructor,
			// unlike nearestLocation.
			NativeSavings nativeSavings = reader.readObject(fields[5], new ResponseReader.ObjectReader<NativeSavings>() {

				@Override
				public SavingsPreviewFragment.NativeSavings read(ResponseReader reader) {
					return nativeSavingsMapper.map(reader);
                }
            });
			Advertiser advertiser = reader.readObject(fields[6], new ResponseReader.ObjectReader<Advertiser>() {

				@Override
				public SavingsPreviewFragment.Advertiser read(ResponseReader reader) {
					return advertiserMapper.map(reader);
                }
            });
			PixelTracking pixelTracking = reader.readObject(fields[7],
                new ResponseReader.ObjectReader<PixelTracking>() {

				@Override
				public SavingsPreviewFragment.PixelTracking read(ResponseReader reader) {
					return pixelTrackingMapper.map(reader);
					}
                });
			// Each list item is read as an object and mapped by the shared redemptionMapper. A
			// null list makes the constructor throw.
			List<Redemption> redemptions = reader.readList(fields[8], new ResponseReader.ListReader<Redemption>() {

				@Override
				public SavingsPreviewFragment.Redemption read(ResponseReader.ListItemReader listItemReader) {

					return listItemReader
                                .readObject(new ResponseReader.ObjectReader<Redemption>() {

						@Override
						public SavingsPreviewFragment.Redemption read(ResponseReader reader) {
							return redemptionMapper.map(reader);
						}
					});
				}
			});
			// Same pattern as redemptions, with each item mapped by the shared discountMapper into
			// a Discount.
			List<Discount> discounts = reader.readList(fields[9], new ResponseReader.ListReader<Discount>() {

				@Override
				public SavingsPreviewFragment.Discount read(ResponseReader.ListItemReader listItemReader) {

					return listItemReader
                                .readObject(new ResponseReader.ObjectReader<Discount>() {

						@Override
						public SavingsPreviewFragment.Discount read(ResponseReader reader) {
							return discountMapper.map(reader);
						}
					});
				}
			});

			// The arguments are in constructor order, which follows responseFields order.
			return new SavingsPreviewFragment(typename, uuid,
				title, description, nearestLocation, nativeSavings, advertiser,
				pixelTracking, redemptions, discounts);
            }
        }
}
