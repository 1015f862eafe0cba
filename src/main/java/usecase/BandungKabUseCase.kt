package usecase

import app.miterio.remote.NewsRepository

/** Use case of the miterio home feeds (MiteRioViewModel): the regional feeds' repository. */
class BandungKabUseCase(val dataSource: NewsRepository)
