/*
 * Function object mapping an ApiResponse to ResponseMetadata through ResponseErrorParser.Mapper,
 * passing true as the flag.
 */
package o

object MetadataMapperTrue: (ApiResponse) -> ResponseMetadata {
    override fun invoke(response: ApiResponse): ResponseMetadata {
        return ResponseErrorParser.Mapper.map(ResponseErrorParser.source, response, true) as ResponseMetadata
    }
}
