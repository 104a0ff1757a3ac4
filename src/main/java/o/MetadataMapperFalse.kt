/*
 * Function object mapping an ApiResponse to ResponseMetadata through ResponseErrorParser.Mapper,
 * passing false as the flag.
 */
package o

object MetadataMapperFalse:(ApiResponse) -> ResponseMetadata {
    override fun invoke(response: ApiResponse): ResponseMetadata {
        return ResponseErrorParser.Mapper.map(ResponseErrorParser.source, response, false) as ResponseMetadata
    }
}
