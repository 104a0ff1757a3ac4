package com.app.dream11.core.service.graphql.api

private object BannerNestedDataReader : Function1<o.ResponseReader.ListItemReader,
    OffersQuery.Data1> {
  /**
   * List elements are objects, so each goes through readObject with BannerDataReader.
   */
  override fun invoke(reader: o.ResponseReader.ListItemReader): OffersQuery.Data1 {
    return reader.readObject(BannerDataReader)
  }
}
