package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Reader and writer helpers for the response types; each type's data is built by its companion
 * invoke, which these objects delegate to.
 */
class PromotionalMatchesQuery {
  class Site {
    companion object {
      /**
       * Mapper objects expose invoke through the ResponseFieldMapper interface so the type can be
       * passed where a mapper is expected.
       */
      object Mapper : ResponseFieldMapper<Site> {
        public override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
      }

      object TourMatchObjectReader : Function1<ResponseReader, TourMatch> {
        public override fun invoke(reader: ResponseReader): TourMatch = TourMatch.invoke(reader)
      }

      /**
       * List items arrive as nested readers, so each item is read back into a full ResponseReader
       * via readObject before TourMatch.invoke parses it; TourMatchObjectReader does that inner
       * step.
       */
      object TourMatchReader : Function1<ResponseReader.ListItemReader, TourMatch> {
        public override fun invoke(reader: ResponseReader.ListItemReader): TourMatch {
          val obj = reader.readObject<TourMatch>(TourMatchObjectReader)
          return obj
        }
      }

      object TourReader : Function1<ResponseReader, Tour> {
        public override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
      }
    }

    /**
     * A null list writes no items at all, the same output as an empty list, so a caller cannot
     * tell the two apart from what this writer emits.
     */
    object TourMatchesWriter : Function2<List<TourMatch>?, ResponseWriter.ListItemWriter, Unit> {
      public override fun invoke(result: List<TourMatch>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Items are written in list order, each through its own marshaller, so the serialized list
        // keeps the order of the input.
        result?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }
  }

  class Tour {
    companion object {
      object CampaignSlotReader : Function1<ResponseReader, CampaignSlot> {
        public override fun invoke(reader: ResponseReader): CampaignSlot =
            CampaignSlot.invoke(reader)
      }

      object Mapper : ResponseFieldMapper<Tour> {
        public override fun map(responseReader: ResponseReader): Tour =
            Tour.invoke(responseReader)
      }
    }
  }

  class Match {
    object NotificationSubscriptionsWriter : Function2<List<NotificationSubscription>?,
        ResponseWriter.ListItemWriter, Unit> {
      public override fun invoke(result: List<NotificationSubscription>?,
          listItemWriter: ResponseWriter.ListItemWriter) {
        result?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    object SquadsWriter : Function2<List<Squad>?, ResponseWriter.ListItemWriter, Unit> {
      public override fun invoke(result: List<Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        result?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }
  }

  class Squad {
    companion object {
      /**
       * Same two-step pattern as the tour match readers: the nested list item is handed to
       * FlagObjectReader, which builds the Flag.
       */
      object FlagReader : Function1<ResponseReader.ListItemReader, Flag> {
        public override fun invoke(reader: ResponseReader.ListItemReader): Flag {
          val obj = reader.readObject<Flag>(FlagObjectReader)
          return obj
        }
      }

      object FlagObjectReader : Function1<ResponseReader, Flag> {
        public override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
      }

      object FlagWithNameObjectReader : Function1<ResponseReader, FlagWithName> {
        public override fun invoke(reader: ResponseReader): FlagWithName =
            FlagWithName.invoke(reader)
      }

      /**
       * Flag and FlagWithName use separate reader pairs, so a change to one item shape leaves the
       * other untouched.
       */
      object FlagWithNameReader : Function1<ResponseReader.ListItemReader, FlagWithName> {
        public override fun invoke(reader: ResponseReader.ListItemReader): FlagWithName {
          val obj = reader.readObject<FlagWithName>(FlagWithNameObjectReader)
          return obj
        }
      }

      object Mapper : ResponseFieldMapper<Squad> {
        public override fun map(responseReader: ResponseReader): Squad =
            Squad.invoke(responseReader)
      }
    }

    /**
     * Null lists are skipped silently rather than failing, matching every other list writer here.
     */
    object FlagsWriter : Function2<List<Flag>?, ResponseWriter.ListItemWriter, Unit> {
      public override fun invoke(result: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
        result?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    object FlagsWithNameWriter : Function2<List<FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
      public override fun invoke(result: List<FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
        result?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }
  }

  class MatchHighlight {
    companion object {
      object Mapper : ResponseFieldMapper<MatchHighlight> {
        public override fun map(responseReader: ResponseReader): MatchHighlight =
            MatchHighlight.invoke(responseReader)
      }
    }
  }

  class NotificationSubscription {
    companion object {
      /**
       * Reads one entry of a subscription's options list by turning the nested reader into an
       * object reader.
       */
      object NotificationSubscriptionOptionReader : Function1<ResponseReader.ListItemReader,
          NotificationSubscriptionOption> {
        public override fun invoke(reader: ResponseReader.ListItemReader):
            NotificationSubscriptionOption {
          val obj =
              reader.readObject<NotificationSubscriptionOption>(NotificationSubscriptionOptionObjectReader)
          return obj
        }
      }

      object NotificationSubscriptionOptionObjectReader : Function1<ResponseReader,
          NotificationSubscriptionOption> {
        public override fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
            NotificationSubscriptionOption.invoke(reader)
      }

      object Mapper : ResponseFieldMapper<NotificationSubscription> {
        public override fun map(responseReader: ResponseReader): NotificationSubscription =
            NotificationSubscription.invoke(responseReader)
      }
    }

    /**
     * Writes options back in their original order; a null list produces no entries.
     */
    object NotificationSubscriptionOptionsWriter : Function2<List<NotificationSubscriptionOption>?,
        ResponseWriter.ListItemWriter, Unit> {
      public override fun invoke(result: List<NotificationSubscriptionOption>?,
          listItemWriter: ResponseWriter.ListItemWriter) {
        result?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }
  }

  class NotificationSubscriptionOption {
    companion object {
      object Mapper : ResponseFieldMapper<NotificationSubscriptionOption> {
        public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
            NotificationSubscriptionOption.invoke(responseReader)
      }
    }
  }
}
