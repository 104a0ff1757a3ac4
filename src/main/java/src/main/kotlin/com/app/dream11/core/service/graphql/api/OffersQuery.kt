package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQuery(slug: String, bannerSize: Input<Size> = Input.absent(),
    types: Input<List<FeedBannerType>> = Input.absent(),
    utmParams: Input<BannerUtmParams?> = Input.absent()) {
  val slug: String

  val bannerSize: Input<Size>

  val types: Input<List<FeedBannerType>>

  val utmParams: Input<BannerUtmParams?>

  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("slug", slug)
        // An absent input writes no key at all, while a present null writes an explicit null, so
        // the server can tell "not sent" from "cleared".
        if (bannerSize.defined) {
          // Enum values go over the wire as their rawValue string, not the Kotlin name.
          writer.writeString("bannerSize", if (bannerSize.value != null) bannerSize.value!!.rawValue else null)
        }
        if (types.defined) {
          val value = types.value
          // A present-but-null list writes null rather than an empty list.
          writer.writeList("types",
              if (value != null) InputFieldWriter.ListWriter { listItemWriter ->
                for (`$item` in value) {
                  listItemWriter.writeString(`$item`.rawValue)
                }
              } else null)
        }
        if (utmParams.defined) {
          val `$value`: BannerUtmParams? = utmParams.value
          // Nested input objects serialize through their own marshaller, so adding fields there
          // needs no change here.
          writer.writeObject("utmParams", if (`$value` != null) `$value`.marshaller() else null)
        }
      }
    }
  }

  fun variables(): Operation.Variables {
    return variables
  }

  fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke<Data> { responseReader -> Data.Companion.invoke(responseReader) }
  }

  class Data(site: Site?) {
    val site: Site?

    companion object {
      // A null "site" in the response gives a Data with null site rather than failing.
      operator fun invoke(reader: ResponseReader): Data {
        return com.app.dream11.core.service.graphql.api.OffersQuery.Data(
            reader.`readObject`<Site?>(RESPONSE_FIELDS[0], object : ResponseReader.ObjectReader<Site?> {
              override fun read(reader: ResponseReader): Site {
                return Site.Companion.invoke(reader)
              }

            }))
      }

      // The field is marked optional, which is what lets site be null.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("site", "site",
          null, true, null))
    }

    init {
      this.site = site
    }
  }

  class Site(banners: List<Banner>?) {
    val banners: List<Banner>?

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], banners) { list, listItemWriter ->
          if (list != null) {
            for (`$item` in list) {
              listItemWriter.writeObject(`$item`.marshaller())
            }
          }
        }
      }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Site> {
        return ResponseFieldMapper.invoke<Site> { responseReader -> invoke(responseReader) }
      }

      operator fun invoke(reader: ResponseReader): Site {
        // Null list entries would throw on the !! after mapping; a missing or null list itself
        // stays null.
        return Site(reader.readList<Banner>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Banner> { reader ->
            Banner.Companion.invoke(reader)
          }
        }?.map { it!! })
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("banners", "banners",
          null, true, null))
    }

    init {
      this.banners = banners
    }
  }

  class Banner {
    fun marshaller(): ResponseFieldMarshaller {
      // Banner selects no fields, so it writes nothing and reads nothing.
      return ResponseFieldMarshaller { writer -> }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Banner {
        return Banner()
      }
    }
  }

  init {
    this.slug = slug
    this.bannerSize = bannerSize
    this.types = types
    this.utmParams = utmParams
  }
}
