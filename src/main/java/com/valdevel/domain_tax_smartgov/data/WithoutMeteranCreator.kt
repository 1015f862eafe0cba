/*
 * Rebuilds WaterMeterSurveyDataDomainDao.WithoutMeteran objects from a Parcel by handing it to
 * that class's Parcel constructor, and makes null-filled arrays of the requested size.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable

class WithoutMeteranCreator : Parcelable.Creator<WaterMeterSurveyDataDomainDao.WithoutMeteran> {

        override fun createFromParcel(parcel: Parcel): WaterMeterSurveyDataDomainDao.WithoutMeteran = WaterMeterSurveyDataDomainDao.WithoutMeteran(parcel)

        override fun newArray(size: Int): Array<WaterMeterSurveyDataDomainDao.WithoutMeteran?> = arrayOfNulls(size)
}
